package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * Stand-in for the QuickSDK entry point: keeps the screen orientation flag and the notifiers that
 * the other stand-ins answer through. The exit dialog is off unless a test's own call turns it on.
 */
public class QuickSDK {

	private static final QuickSDK INSTANCE = new QuickSDK();

	private boolean landScape;
	private boolean showExitDialog;
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return INSTANCE;
	}

	public QuickSDK setIsLandScape(boolean landScape) {
		this.landScape = landScape;
		return this;
	}

	public boolean isLandScape() {
		return landScape;
	}

	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	/** Test hook: whether the channel shows its own exit dialog. */
	public void setShowExitDialog(boolean showExitDialog) {
		this.showExitDialog = showExitDialog;
	}

	public QuickSDK setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
		return this;
	}

	public QuickSDK setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
		return this;
	}

	public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
		return this;
	}

	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
		return this;
	}

	public QuickSDK setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
		return this;
	}

	public QuickSDK setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
		return this;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}
}
