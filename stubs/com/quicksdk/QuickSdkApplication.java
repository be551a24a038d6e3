package com.quicksdk;

import android.app.Application;

/**
 * Stand-in for the QuickSDK application class: a plain Application.
 */
public class QuickSdkApplication extends Application {
}
