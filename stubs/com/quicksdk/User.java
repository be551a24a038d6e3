package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for the QuickSDK account service: no sign-in screen; login answers with the account
 * that a test signed in through signIn, or cancels when there is none.
 */
public class User {

	private static final User INSTANCE = new User();

	private UserInfo account;
	private GameRoleInfo gameRoleInfo;
	private boolean create;

	public static User getInstance() {
		return INSTANCE;
	}

	/** Test hook: the account that the player signs in with; null signs out. */
	public void signIn(UserInfo userInfo) {
		account = userInfo;
	}

	public void login(Activity activity) {
		if (account != null) {
			QuickSDK.getInstance().getLoginNotifier().onSuccess(account);
		} else {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	public void logout(Activity activity) {
		if (account != null) {
			account = null;
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		} else {
			QuickSDK.getInstance().getLogoutNotifier().onFailed("-1", "not logged in");
		}
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		gameRoleInfo = roleInfo;
		create = isCreate;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public boolean isCreate() {
		return create;
	}
}
