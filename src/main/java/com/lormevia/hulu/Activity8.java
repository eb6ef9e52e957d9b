/*
 * Shows the main5 layout; MainActivity opens it whenever a level's stored score is below its
 * threshold.
 */
package com.lormevia.hulu;

import android.app.Activity;
import android.os.Bundle;

import unnamed.LogCatBroadcaster;

public class Activity8 extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main5);
	}
}
