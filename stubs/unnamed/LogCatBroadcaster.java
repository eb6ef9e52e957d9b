/*
 * Stand-in for the IDE helper that forwards the app's log to the IDE. The IDE is a host program
 * that is not rebuilt here, so start does nothing and the log stays in logcat.
 */
package unnamed;

import android.content.Context;

public class LogCatBroadcaster {

	public static void start(Context context) {
	}
}
