/*
 * Shows the main4 layout and nothing else; MainActivity opens it from the kaiFa button.
 */
package com.lormevia.hulu;

import android.app.Activity;
import android.os.Bundle;

import unnamed.LogCatBroadcaster;

public class Activity6 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main4);
	}
}
