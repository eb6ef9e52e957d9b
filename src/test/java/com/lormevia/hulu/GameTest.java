/*
 * Robolectric tests that drive the menu and the four timed rounds through Phone's tap and create
 * helpers, advancing time on the main looper. Each test loops over the LEVELS table, which ties a
 * menu button to its round activity, duration, database helper, table and threshold. The store and
 * best helpers write and read each level's best directly in its SQLite table, bypassing the
 * screens. The unlock test works through the levels in order, checking each button against the
 * level before it.
 */
package com.lormevia.hulu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.Function;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** A level: its menu button, its round, its seconds, where its best is kept, its top tier. */
	private record Level(int button, Class<? extends Activity> round, int seconds,
			Function<Context, SQLiteOpenHelper> database, String table, int topTier) {}

	/**
	 * Order matters: entry i's topTier is the threshold that unlocks entry i+1's button. For
	 * example, storing 49 in "user" makes Button10s open Activity8, while storing 50 makes it open
	 * Activity3. The same value is also the tap count expected to reach the top tier in that
	 * round.
	 */
	private static final Level[] LEVELS = {
		new Level(R.id.Button5s, Activity2.class, 5, SqlOpen::new, "user", 50),
		new Level(R.id.Button10s, Activity3.class, 10, SqlOpen2::new, "user2", 85),
		new Level(R.id.Button15s, Activity4.class, 15, SqlOpen3::new, "user3", 150),
		new Level(R.id.Button20s, Activity5.class, 20, SqlOpen4::new, "user4", 160),
	};

	@Test
	public void menuShowsItsButtonsAndLevelOneAlwaysOpens() throws Exception {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("5秒", text(menu, R.id.Button5s));
		assertEquals("10秒", text(menu, R.id.Button10s));
		assertEquals("15秒", text(menu, R.id.Button15s));
		assertEquals("20秒", text(menu, R.id.Button20s));
		assertEquals("游戏介绍", text(menu, R.id.Button5jieShao));
		assertEquals("开发者", text(menu, R.id.Button6kaiFa));
		// The 5s button is checked with no stored best, so the first level opens without any
		// threshold.
		assertEquals(Activity2.class, open(menu, R.id.Button5s).getClass());
	}

	@Test
	public void eachLevelOpensOnlyOnceThePreviousLevelsBestReachesItsThreshold() throws Exception {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 1; i < LEVELS.length; i++) {
			Level previous = LEVELS[i - 1];
			store(previous, previous.topTier - 1);
			assertEquals(Activity8.class, open(menu, LEVELS[i].button).getClass());
			// Store inserts a new row rather than overwriting, so this value lands after the one
			// stored just before.
			store(previous, previous.topTier);
			assertEquals(LEVELS[i].round, open(menu, LEVELS[i].button).getClass());
		}
	}

	@Test
	public void eachRoundCountsDownKeepsItsBestAndRanksItsCount() {
		for (Level level : LEVELS) {
			Activity round = Robolectric.buildActivity(level.round).setup().get();
			// All taps come before any time passes. For the 5s level, 4 seconds later the label
			// still reads "1秒", and one more second shows "时间到".
			tap(round, R.id.Button1dianJi, level.topTier);
			pass(level.seconds - 1);
			assertEquals("1秒", text(round, R.id.TextView2));
			pass(1);
			assertEquals("时间到", text(round, R.id.TextView2));
			// The count shown, the best kept and the tier all take every tap.
			assertTrue(text(round, R.id.TextViewDuanWei).startsWith("段位:④"));
			assertEquals(level.topTier, best(level));
			// A tap after time is up must leave the count at topTier, so the round no longer
			// counts taps.
			tap(round, R.id.Button1dianJi, 1);
			assertEquals(level.topTier + "次", text(round, R.id.TextView1ciShu));
		}
	}

	@Test
	public void reopeningALevelShowsItsStoredBestAndTier() {
		for (Level level : LEVELS) {
			Activity fresh = Robolectric.buildActivity(level.round).setup().get();
			// Each level has its own table, so earlier iterations leave this one empty, and both
			// labels stay blank until a best is stored.
			assertEquals("", text(fresh, R.id.TextViewMax));
			assertEquals("", text(fresh, R.id.TextViewDuanWei));
			store(level, level.topTier - 1);
			Activity reopened = Robolectric.buildActivity(level.round).setup().get();
			assertEquals("最高得分:" + (level.topTier - 1), text(reopened, R.id.TextViewMax));
			assertTrue(text(reopened, R.id.TextViewDuanWei).startsWith("段位:③"));
		}
	}

	@Test
	public void resetWaitsForTheEndThenRestoresTheRoundButNotTheBest() {
		for (Level level : LEVELS) {
			Activity round = Robolectric.buildActivity(level.round).setup().get();
			tap(round, R.id.Button1dianJi, 2);
			// A reset tapped mid-round leaves the full seconds and the count of 2 in place; it
			// only takes effect once the round has ended.
			tap(round, R.id.Button2close, 1);
			assertEquals(level.seconds + "秒", text(round, R.id.TextView2));
			assertEquals("2次", text(round, R.id.TextView1ciShu));
			pass(level.seconds);
			tap(round, R.id.Button2close, 1);
			assertEquals("剩余时间", text(round, R.id.TextView2));
			assertEquals("点击次数", text(round, R.id.TextView1ciShu));
			// After the reset, the first tap starts a new countdown, while the best of 2 from the
			// earlier round is still shown.
			tap(round, R.id.Button1dianJi, 1);
			assertEquals("1次", text(round, R.id.TextView1ciShu));
			assertEquals("最高得分:2", text(round, R.id.TextViewMax));
			pass(level.seconds - 1);
			assertEquals("1秒", text(round, R.id.TextView2));
			pass(1);
			assertEquals("时间到", text(round, R.id.TextView2));
		}
	}

	@Test
	public void introductionDeveloperAndLockedScreensShowTheirLayouts() throws Exception {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertShows(R.layout.main3, open(menu, R.id.Button5jieShao));
		assertShows(R.layout.main4, open(menu, R.id.Button6kaiFa));
		assertShows(R.layout.main5, open(menu, R.id.Button10s));
	}

	/** Taps a menu button and creates the activity that it starts from its intent. */
	private static Activity open(Activity menu, int button) throws Exception {
		tap(menu, button, 1);
		// getNextStartedActivity removes the intent it returns, so each open sees only the
		// activity this tap started.
		return Phone.create(shadowOf(menu).getNextStartedActivity()).get();
	}

	private static void tap(Activity screen, int id, int times) {
		for (int i = 0; i < times; i++) {
			Phone.tap(screen.findViewById(id));
		}
	}

	private static void pass(int seconds) {
		// idleFor moves the looper clock forward and runs every delayed post that falls due within
		// the span.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void assertShows(int layout, Activity screen) {
		// The cast assumes the layout's root is a single TextView, and its text is compared with
		// the first child of the screen's content view.
		TextView expected = (TextView) LayoutInflater.from(screen).inflate(layout, null);
		ViewGroup content = screen.findViewById(android.R.id.content);
		assertEquals(expected.getText(), ((TextView) content.getChildAt(0)).getText());
	}

	private static void store(Level level, int best) {
		// A new helper is built from the application on each call, so nothing is shared between
		// calls.
		SQLiteDatabase db = level.database.apply(RuntimeEnvironment.getApplication())
				.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("num", best);
		db.insert(level.table, null, values);
		db.close();
	}

	private static int best(Level level) {
		SQLiteDatabase db = level.database.apply(RuntimeEnvironment.getApplication())
				.getReadableDatabase();
		try (Cursor cursor = db.query(level.table, null, null, null, null, null, null)) {
			// moveToLast returns false on an empty table, which yields 0; otherwise the newest row
			// is taken as the best.
			return cursor.moveToLast() ? cursor.getInt(cursor.getColumnIndex("num")) : 0;
		} finally {
			db.close();
		}
	}
}
