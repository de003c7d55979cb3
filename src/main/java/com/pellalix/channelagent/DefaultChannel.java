/*
 * Fallback channel whose account and payment calls do nothing. Its own methods only ever produce
 * the init answer, code 0, delivered within Init.
 */
package com.pellalix.channelagent;

/**
 * 无渠道配置时使用：没有SDK，也没有渠道账号与支付
 */
public class DefaultChannel extends Accessor
{
	@Override
	public String AgentId(){ return "default"; }

	// No SDK to wait for.
	@Override
	public void Init(){ InitCallBack("0"); }

	@Override
	public void Login(){}

	@Override
	public void Logout(){}

	@Override
	public void OnUserInfoGet(UserInfo info){}

	@Override
	public void Charge(String payType, String payChannel, int channelMode){}

	@Override
	public void Pay(PayRequest request){}

	@Override
	public boolean SDKHasUpdateVoid(){ return false; }
}
