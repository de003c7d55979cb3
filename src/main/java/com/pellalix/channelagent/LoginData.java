/*
 * Account id and token from a channel login; both default to empty strings, not null.
 */
package com.pellalix.channelagent;

public class LoginData
{
	private String accountId = "";
	private String token = "";

	public String GetAccountId(){ return accountId; }
	public void SetAccountId(String id){ accountId = id; }

	public String GetToken(){ return token; }
	public void SetToken(String t){ token = t; }
}
