// Stand-in for the ZenvoNo channel SDK (sign-in and billing; no registry serves it): logs each call
// under the tag ZenvoNoSDK and posts answers to the main thread. Guests sign in; pay answers unpaid.
package com.zenvono.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import java.util.UUID;

public final class ZenvoNoSDK {
	private static final String TAG = "ZenvoNoSDK";
	private static boolean initialized;
	private static ZenvoNoSDKListener listener;
	private static int guests;

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
		initialized = true;
	}

	public static void sdkInit(Activity activity, ZenvoNoSDKListener sdkListener) {
		Log.i(TAG, "sdkInit");
		listener = sdkListener;
		answer(() -> {
			if (initialized) {
				listener.onInitSuccess();
			} else {
				listener.onInitFailure("init(Context) was not called");
			}
		});
	}

	public static void Login(Activity activity) {
		final String username = "guest" + (++guests);
		final String token = UUID.randomUUID().toString();
		Log.i(TAG, "Login -> " + username + " " + token);
		answer(() -> listener.onLoginSuccess(username, token));
	}

	public static void Logout(Activity activity) {
		Log.i(TAG, "Logout");
		answer(() -> listener.onLogout());
	}

	public static void changeAccount(Activity activity) {
		Log.i(TAG, "changeAccount");
		answer(() -> listener.onChangeUser());
	}

	public static void pay(Activity activity, OrderInfo order, String notifyUrl) {
		Log.i(TAG, "pay " + order + " notify=" + notifyUrl);
		answer(() -> listener.onPayFailure("unpaid"));
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, int level, String zoneId, String zoneName) {
		Log.i(TAG, "setRoleData " + roleId + " " + roleName + " " + level + " " + zoneId + " " + zoneName);
	}

	public static void roleUpgrade(Activity activity, int level, String levelText) {
		Log.i(TAG, "roleUpgrade " + level + " " + levelText);
	}

	public static void createRole(String zoneId, String roleId) {
		Log.i(TAG, "createRole " + zoneId + " " + roleId);
	}

	private static void answer(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
