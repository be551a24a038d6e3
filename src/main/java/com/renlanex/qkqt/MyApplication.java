/*
 * Application subclass that adds nothing to QuickSdkApplication's startup.
 */
package com.renlanex.qkqt;

import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
