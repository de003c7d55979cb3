/*
 * Checks how Accessor picks and caches its channel and how its callbacks reach the game. The
 * channel class comes from the agent_class meta-data, then the string resource, and otherwise
 * DefaultChannel. Callbacks fired before a listener is set are dropped.
 */
package com.pellalix.channelagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.pellalix.MainActivity;
import com.pellalix.TestGame;
import com.pellalix.channelagent.atn.MainAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AccessorTest {

	/**
	 * Clearing the cached singleton makes the next Singleton() resolve again from the current
	 * meta-data.
	 */
	private static Class<?> resolve() {
		ReflectionHelpers.setStaticField(Accessor.class, "s_Singleton", null);
		return Accessor.Singleton().getClass();
	}

	@Test
	public void channelComesFromMetaDataThenStringResourceElseDefaultAndIsCached() {
		MainActivity activity = TestGame.launch().get();
		Bundle meta = shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
		// The string resource names MainAgent too, so only the meta-data can give DefaultChannel.
		meta.putString("agent_class", DefaultChannel.class.getName());
		assertEquals(DefaultChannel.class, resolve());
		meta.remove("agent_class");
		assertEquals(MainAgent.class, resolve());
		meta.putString("agent_class", "com.pellalix.channelagent.NoSuchChannel");
		assertEquals(DefaultChannel.class, resolve());
		// String names a real class that is not a channel, so this too falls back to
		// DefaultChannel.
		meta.putString("agent_class", String.class.getName());
		assertEquals(DefaultChannel.class, resolve());
		Accessor first = Accessor.Singleton();
		meta.putString("agent_class", MainAgent.class.getName());
		// Once resolved, the channel stays until s_Singleton is cleared, whatever the meta-data
		// says later.
		assertSame(first, Accessor.Singleton());
	}

	@Test
	public void callbacksReachTheGameListenerOnlyWhenSet() throws Exception {
		TestGame.launch();
		Accessor channel = Accessor.Singleton();
		TestGame game = new TestGame();
		channel.InitCallBack("0");
		channel.doExit();
		channel.SetEventListener(game);
		channel.InitCallBack("7");
		channel.LogoutCallBack("0");
		channel.GetUserInfo();
		channel.doExit();
		channel.ChargeCallBack(new ChargeData());
		channel.PayCallBack(new PayData());
		// None of the calls made before SetEventListener appear. The rest arrive at once and in
		// order, with code 7 handed on unchanged.
		assertEquals("[init 7, logout 0, userInfo 0, exit, charge, pay]", game.events.toString());
		game.events.clear();

		LoginData login = new LoginData();
		login.SetAccountId("acc");
		login.SetToken("tok");
		channel.LoginCallBack(login);
		// Login arrives on its own thread, so next() waits for it.
		assertEquals("login acc tok", game.next());
		assertNotSame(Looper.getMainLooper().getThread(), game.loginThread);
	}
}
