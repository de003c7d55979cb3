/*
 * Order the game asks the channel to pay. MainAgentTest shows MainAgent passing the id, amount and
 * product name to the SDK as text, so 6 becomes amount=6.
 */
package com.pellalix.channelagent;

/**
 * 游戏发起的支付请求
 */
public class PayRequest
{
	private String orderId = "";
	private int moneyAmount;
	private String productName = "";

	public String GetOrderId(){ return orderId; }
	public void SetOrderId(String id){ orderId = id; }

	public int GetMoneyAmount(){ return moneyAmount; }
	public void SetMoneyAmount(int amount){ moneyAmount = amount; }

	public String GetProductName(){ return productName; }
	public void SetProductName(String name){ productName = name; }
}
