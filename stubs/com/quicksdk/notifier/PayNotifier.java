package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK callback of the same name.
 */
public interface PayNotifier {

	void onSuccess(String cpOrderID, String orderID, String extrasParams);

	void onFailed(String cpOrderID, String message, String extrasParams);

	void onCancel(String cpOrderID);
}
