/*
 * Acts as the game's IEventListener in tests, turning each callback into a short text, such as
 * login acc tok, in a thread-safe queue. Its static helpers work alongside: launch() creates
 * MainActivity after clearing the statics, idle() runs posted main looper work, and sdkCalls()
 * lists what the SDK logged.
 */
package com.pellalix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.ChargeData;
import com.pellalix.channelagent.IEventListener;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.PayData;
import com.pellalix.channelagent.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The game's part in tests: launches the app with fresh statics and records what it receives. */
public class TestGame implements IEventListener {
	public final BlockingQueue<String> events = new LinkedBlockingQueue<>();
	/**
	 * Volatile because onLogin runs on another thread and the test thread reads this afterwards.
	 */
	public volatile Thread loginThread;

	// Statics outlive a test in Robolectric's sandbox.
	public static ActivityController<MainActivity> launch() {
		ReflectionHelpers.setStaticField(Accessor.class, "s_Singleton", null);
		ReflectionHelpers.setStaticField(MainActivity.class, "s_Instance", null);
		// Without this, listeners from earlier activities would still get this test's events.
		ReflectionHelpers.<List<?>>getStaticField(MainActivity.class, "s_Listeners").clear();
		// Only create runs, so onCreate has already resolved the channel; callers drive start and
		// resume themselves.
		return Robolectric.buildActivity(MainActivity.class).create();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static List<String> sdkCalls() {
		List<String> calls = new ArrayList<>();
		ShadowLog.getLogsForTag("ZenvoNoSDK").forEach(item -> calls.add(item.msg));
		return calls;
	}

	protected void got(String event) {
		events.add(event);
	}

	public String next() throws InterruptedException {
		// Waits up to five seconds for an event from another thread and gives null if none
		// arrives.
		return events.poll(5, TimeUnit.SECONDS);
	}

	public void onInit(String rescode) { got("init " + rescode); }
	public void onLogin(LoginData data) {
		loginThread = Thread.currentThread();
		got("login " + data.GetAccountId() + " " + data.GetToken());
	}
	/**
	 * Id and name join with no space, so role 42 Hero gives userInfo 42Hero and a fresh UserInfo
	 * gives userInfo 0.
	 */
	public void onRefreshUserInfo(UserInfo info) { got("userInfo " + info.GetRoleId() + info.GetRoleName()); }
	public void onLogout(String rescode) { got("logout " + rescode); }
	public void onRequestExit() { got("exit"); }
	public void onCharge(ChargeData data) { got("charge"); }
	public void onPay(PayData data) { got("pay"); }
}
