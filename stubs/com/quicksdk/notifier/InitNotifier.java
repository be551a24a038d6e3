package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK callback of the same name.
 */
public interface InitNotifier {

	void onSuccess();

	void onFailed(String resultCode, String message);
}
