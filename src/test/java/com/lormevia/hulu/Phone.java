package com.lormevia.hulu;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: plays the phone's part for the app under Robolectric. It launches MainActivity and
 * prints the screen, then reads lines from standard input until it ends, printing the screen
 * after each: "<id name> [N]" taps that view N times, "wait N" lets N seconds pass and "back"
 * closes the screen shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Phone.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Taps a view as a touch would: a view that is not clickable or not enabled ignores it. */
	static void tap(View view) {
		if (view.isClickable() && view.isEnabled()) {
			view.performClick();
		}
		shadowOf(getMainLooper()).idle();
	}

	/** Creates the activity that an intent starts, as Android does. */
	static ActivityController<? extends Activity> create(Intent intent)
			throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
	}

	@Test
	public void run() throws Exception {
		screens.push(Robolectric.buildActivity(MainActivity.class).setup());
		print();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
		for (String line; (line = in.readLine()) != null && !screens.isEmpty(); ) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("wait")) {
				shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1])));
			} else if (words[0].equals("back")) {
				screens.pop().pause().stop().destroy();
				if (!screens.isEmpty()) {
					screens.peek().restart().resume();
				}
			} else if (!words[0].isEmpty()) {
				tap(words[0], words.length > 1 ? Integer.parseInt(words[1]) : 1);
			}
			shadowOf(getMainLooper()).idle();
			if (!screens.isEmpty()) {
				print();
			}
		}
	}

	/** Taps the view of that id name; a tap that starts an activity makes it the screen. */
	private void tap(String idName, int times) throws ClassNotFoundException {
		Activity shown = screens.peek().get();
		View view = shown.findViewById(
				shown.getResources().getIdentifier(idName, "id", shown.getPackageName()));
		if (view == null) {
			throw new IllegalArgumentException("no view " + idName + " on this screen");
		}
		for (int i = 0; i < times; i++) {
			tap(view);
			Intent started = shadowOf(shown).getNextStartedActivity();
			if (started != null) {
				ActivityController<? extends Activity> under = screens.peek().pause();
				screens.push(create(started));
				under.stop();
				return;
			}
		}
	}

	private void print() {
		Activity shown = screens.peek().get();
		System.out.println("== " + shown.getClass().getSimpleName());
		print(shown.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
					: view.getResources().getResourceEntryName(view.getId());
			System.out.println(name + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
