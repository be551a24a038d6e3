package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/**
 * Stand-in for the QuickSDK billing service: it keeps the last order and role, and answers unpaid
 * unless a test's own call to setPaid(true) says the player paid.
 */
public class Payment {

	private static final Payment INSTANCE = new Payment();

	private boolean paid;
	private OrderInfo orderInfo;
	private GameRoleInfo gameRoleInfo;

	public static Payment getInstance() {
		return INSTANCE;
	}

	/** Test hook: whether the player pays. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		this.orderInfo = orderInfo;
		this.gameRoleInfo = roleInfo;
		if (paid) {
			QuickSDK.getInstance().getPayNotifier().onSuccess(orderInfo.getCpOrderID(),
					UUID.randomUUID().toString(), orderInfo.getExtrasParams());
		} else {
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid",
					orderInfo.getExtrasParams());
		}
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}
}
