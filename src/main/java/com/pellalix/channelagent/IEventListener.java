/*
 * Game-side callbacks that the channel Accessor calls with each SDK result.
 */
package com.pellalix.channelagent;

/**
 * 游戏设置的渠道事件监听
 */
public interface IEventListener
{
	void onInit(String rescode);
	/**
	 * AccessorTest shows this one arriving off the main looper thread.
	 */
	void onLogin(LoginData data);
	void onRefreshUserInfo(UserInfo info);
	void onLogout(String rescode);
	void onRequestExit();
	void onCharge(ChargeData data);
	void onPay(PayData data);
}
