// Stand-in for the ZenvoNo channel SDK (a sign-in and billing service no registry serves).
package com.zenvono.pay.inter;

public interface ZenvoNoSDKListener {
	void onInitSuccess();
	void onInitFailure(String reason);
	void onLoginSuccess(String username, String token);
	void onLoginFailure(String reason);
	void onLoginCancel();
	void onChangeUser();
	void onLogout();
	void onPaySuccess(String result);
	void onPayUnderway(String result);
	void onPayCancel();
	void onPayFailure(String result);
	void onRealNameRegister(String message);
	void onPreventWallowQuery(String message);
}
