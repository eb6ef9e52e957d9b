package com.lormevia.hulu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void menuShowsItsButtonsAndLevelOneAlwaysOpens() throws Exception {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("5秒", text(menu, R.id.Button5s));
		assertEquals("10秒", text(menu, R.id.Button10s));
		assertEquals("15秒", text(menu, R.id.Button15s));
		assertEquals("20秒", text(menu, R.id.Button20s));
		assertEquals("游戏介绍", text(menu, R.id.Button5jieShao));
		assertEquals("开发者", text(menu, R.id.Button6kaiFa));
		assertEquals(Activity2.class, open(menu, R.id.Button5s).getClass());
	}

	/** Taps a menu button and creates the activity that it starts from its intent. */
	private static Activity open(Activity menu, int button) throws Exception {
		tap(menu, button, 1);
		return Phone.create(shadowOf(menu).getNextStartedActivity()).get();
	}

	private static void tap(Activity screen, int id, int times) {
		for (int i = 0; i < times; i++) {
			Phone.tap(screen.findViewById(id));
		}
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
