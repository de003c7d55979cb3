/*
 * Checks MainActivity under Robolectric. Launching starts SDK init and publishes both the activity
 * and the channel. The back key reaches the channel's logout, and the activity finishes only once
 * that answer is delivered. A listener gets its events in lifecycle order, and its key answers are
 * merged into onKeyDown.
 */
package com.pellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.DefaultChannel;
import com.pellalix.channelagent.atn.MainAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startInitsSdkBeforeActivityThenChannelRegistersWithIt() {
		ActivityController<MainActivity> app = TestGame.launch();
		// launch() alone has logged both calls, with init and the app's package name ahead of
		// sdkInit.
		assertEquals(Arrays.asList("init com.pellalix.channelagent.atn", "sdkInit"), TestGame.sdkCalls());
		assertSame(app.get(), MainActivity.Get());
		assertTrue(Accessor.Singleton() instanceof MainAgent);
	}

	@Test
	public void backKeyLogsOutOfSdkWhichFinishesActivity() {
		MainActivity activity = TestGame.launch().start().resume().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The channel doesn't consume the key: the Activity's own handling tracks it.
		assertTrue((back.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0);
		// The activity is not finishing yet: the SDK's logout answer is only posted to the main
		// looper, and idle() below runs it.
		assertFalse(activity.isFinishing());
		TestGame.idle();
		// Index 2 is the first call after init and sdkInit.
		assertEquals("Logout", TestGame.sdkCalls().get(2));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void registeredListenersGetActivityEvents() {
		final List<String> events = new ArrayList<>();
		ActivityController<MainActivity> app = TestGame.launch();
		// A channel registers itself for activity events as it is built.
		new DefaultChannel() {
			@Override
			public void onResume() { events.add("resume"); }
			@Override
			public void onNewIntent(Intent intent) { events.add("intent"); }
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) { return keyCode == KeyEvent.KEYCODE_A; }
			@Override
			public void onDestroy() { events.add("destroy"); }
		};
		MainActivity activity = app.start().resume().newIntent(new Intent()).get();
		// A key a listener handles counts as handled; one it doesn't keeps the Activity's answer.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		// No listener claims B, and the Activity's default handling gives false for it.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_B, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)));
		app.destroy();
		// The anonymous channel records only these three, in lifecycle order: resume, then the new
		// intent, then destroy.
		assertEquals(Arrays.asList("resume", "intent", "destroy"), events);
	}
}
