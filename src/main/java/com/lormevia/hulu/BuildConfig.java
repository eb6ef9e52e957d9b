package com.lormevia.hulu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
