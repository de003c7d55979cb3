/*
 * Plays one game session against the real activity and channel under Robolectric and prints it:
 * launch, login, role reports, pay, logout, a recording and its playback, then the back key. An
 * anonymous TestGame prints channel events instead of queuing them. SDK answers posted to the main
 * looper arrive when that looper runs, as idle() makes it.
 */
package com.pellalix;

import android.view.KeyEvent;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;
import com.pellalix.nativeaccess.AudioRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The start example, in the game engine's part: mvn -B -q test -Dtest=GameExample */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void run() throws Exception {
		// Show what GameApplication sent the SDK before this test, then log live.
		ShadowLog.getLogsForTag("ZenvoNoSDK").forEach(item -> System.out.println("I/ZenvoNoSDK: " + item.msg));
		// From here each log call prints as it happens, so SDK lines interleave with the game:
		// lines.
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> app = TestGame.launch();
		Accessor channel = Accessor.Singleton();
		System.out.println("game: channel " + channel.AgentId());
		channel.SetEventListener(new TestGame() {
			@Override
			protected void got(String event) {
				System.out.println("game: " + event);
			}
		});
		MainActivity activity = app.start().resume().visible().get();

		channel.Login();
		TestGame.idle();
		// Events are printed instead of queued, so next() has nothing to wait on, and a fixed
		// pause gives the login thread time.
		Thread.sleep(200); // onLogin arrives on its own thread

		UserInfo role = new UserInfo();
		role.SetRoleId(10001);
		role.SetRoleName("Hero");
		role.SetRoleLevel(12);
		role.SetZoneId(3);
		role.SetZoneName("Zone 3");
		channel.OnUserInfoGet(role);
		channel.OnBehaviourTrigger("RoleLogin");
		channel.OnBehaviourTrigger("LevelUp");
		channel.OnBehaviourTrigger("CreateRole");

		PayRequest order = new PayRequest();
		order.SetOrderId("ORDER-1");
		order.SetMoneyAmount(6);
		order.SetProductName("60 Gems");
		// The SDK answers this order as unpaid, which, as MainAgentTest checks, sends the game no
		// event.
		channel.Pay(order);
		channel.Logout();
		TestGame.idle();

		System.out.println("game: record start " + AudioRecorder.start());
		String path = AudioRecorder.stop();
		System.out.println("game: record stop " + path);
		// Robolectric's MediaPlayer only accepts a data source it has media info for, so the
		// recorded path is registered first.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo());
		System.out.println("game: play " + AudioRecorder.playRecord(path));
		AudioRecorder.stopPlayRecord();

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		TestGame.idle();
		System.out.println("game: back key, activity finishing " + activity.isFinishing());
	}
}
