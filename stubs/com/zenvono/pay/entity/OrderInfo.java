// Stand-in for the ZenvoNo channel SDK (a sign-in and billing service no registry serves).
package com.zenvono.pay.entity;

public class OrderInfo {
	private final String text;

	public OrderInfo(String orderId, String amount, String productName, String productDesc) {
		text = "order=" + orderId + " amount=" + amount + " product=" + productName + " desc=" + productDesc;
	}

	@Override
	public String toString() {
		return text;
	}
}
