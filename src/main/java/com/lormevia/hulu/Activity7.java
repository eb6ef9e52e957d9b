/*
 * Shows the main3 layout and nothing else; MainActivity opens it from the jieShao button.
 */
package com.lormevia.hulu;

import android.app.Activity;
import android.os.Bundle;

import unnamed.LogCatBroadcaster;

public class Activity7 extends Activity{

	public void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main3);
	}
}
