/*
 * Robolectric tests of MainActivity as the go-between for Unity and the QuickSDK classes. Each
 * test launches the app through Start, then calls MainActivity's public methods or fires the
 * notifiers it registered with QuickSDK, and compares the messages that reached Unity. The SDK
 * classes are singletons holding a signed-in account, a paid flag, an exit-dialog flag and the
 * last order and role. Tests that turn a flag on turn it off in a finally block, so later tests
 * keep the default. Unity messages are read back from the Robolectric log, and every list checked
 * here starts after the init report.
 */
package com.renlanex.qkqt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What MainActivity does for Unity and the SDK, launched as the start launches it, through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The first Unity message expected after launch is the SDK init success report, in the
	 * debugLog#<text> form.
	 */
	private static final String INIT = "debugLog#初始化成功";

	private ActivityController<? extends Activity> controller;
	private MainActivity main;

	@Before
	public void launch() {
		// Start.splash launches the manifest's launcher activity and drains the main looper so the
		// splash ends. Start.started then builds the activity the splash asked for, which is cast
		// to MainActivity and fails the test if it is anything else.
		controller = Start.started(Start.splash());
		main = (MainActivity) controller.get();
	}

	/** What reached Unity after the init message. */
	private static List<String> sent() {
		List<String> messages = Start.unity();
		// Fails the test unless init came first, so the lists the tests compare never include it.
		assertEquals(INIT, messages.get(0));
		return messages.subList(1, messages.size());
	}

	private static UserInfo account() {
		UserInfo user = new UserInfo();
		user.setUID("7");
		user.setUserName("u");
		user.setToken("t");
		return user;
	}

	private void pay() {
		// 9000000000L is beyond int range, so the role ID checks that a long reaches the SDK
		// whole, as the decimal string "9000000000".
		main.Pay(12, "S1", "Hero", 9000000000L, 30, 2, 500, "Guild", "Gem", 3, 6.5, "gem_1", "extra");
	}

	@Test
	public void sdkSetUpReportsInitAndEveryLifecycleEventReachesSdk() {
		// Runs a second full cycle after creation and adds onNewIntent and onActivityResult. The
		// SDK log must show each callback in exactly this order, so every lifecycle method has to
		// be passed on to Sdk.
		controller.pause().stop().restart().resume().newIntent(new Intent());
		shadowOf(main).callOnActivityResult(1, Activity.RESULT_OK, null);
		controller.pause().stop().destroy();

		// Lifecycle calls are expected to send nothing to Unity, so init stays the only message.
		assertTrue(QuickSDK.getInstance().isLandScape());
		assertEquals(Arrays.asList(INIT), Start.unity());
		List<String> calls = new ArrayList<>();
		// Sdk logs each lifecycle call under Sdk.TAG with the method name as the message, so the
		// list of messages gives the order of the calls.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Sdk.TAG)) {
			calls.add(item.msg);
		}
		assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
				"onResume", "onNewIntent", "onActivityResult", "onPause", "onStop", "onDestroy"), calls);
	}

	@Test
	public void loginReportsTheAccountOrTheCancel() {
		// The first Login answers with the signed-in account, which Unity receives as
		// login#uid#userName#token. After signIn(null) the second Login gets onCancel instead.
		User.getInstance().signIn(account());
		main.Login();
		User.getInstance().signIn(null);
		main.Login();

		assertEquals(Arrays.asList("login#7#u#t", "debugLog#Login is cancel"), sent());
	}

	@Test
	public void aFailedLoginIsReportedAsFailedAndANullAccountSendsNothing() {
		LoginNotifier notifier = QuickSDK.getInstance().getLoginNotifier();
		// A null account passed to onSuccess is expected to send nothing. The failure carries its
		// result code "5" in the message, not its text "denied".
		notifier.onSuccess(null);
		notifier.onFailed("5", "denied");

		assertEquals(Arrays.asList("debugLog#Login is failed,message=5"), sent());
	}

	@Test
	public void aSwitchedAccountIsReportedAsALogin() {
		SwitchAccountNotifier notifier = QuickSDK.getInstance().getSwitchAccountNotifier();
		// A switched account is expected to be reported exactly as a login, in the
		// login#uid#userName#token form.
		notifier.onSuccess(account());
		notifier.onCancel();
		notifier.onFailed("6", "denied");

		assertEquals(Arrays.asList("login#7#u#t", "debugLog#SwitchAccount is cancel",
				"debugLog#SwitchAccount is failed,message=6"), sent());
	}

	@Test
	public void logoutReportsSuccessThenLogoutOrTheFailure() {
		User.getInstance().signIn(account());
		// The first Logout clears the account and gives two messages, the debugLog report and then
		// "logout". The second finds no account and fails with the code -1 that User.logout passes
		// on.
		main.Logout();
		main.Logout();

		assertEquals(Arrays.asList("debugLog#Logout is success", "logout", "debugLog#Logout is failed,message=-1"), sent());
	}

	@Test
	public void updateUserInfoHandsTheRoleToTheSdk() {
		// An updata type of 1 is expected to mark the role as newly created, and every number
		// reaches the SDK as a decimal string.
		main.updateUserInfo(12, "S1", "Hero", 9000000000L, 30, 2, 500, "Guild", 1);

		GameRoleInfo role = User.getInstance().getGameRoleInfo();
		assertEquals(Arrays.asList("12", "S1", "Hero", "9000000000", "30", "2", "500", "Guild"),
				Arrays.asList(role.getServerID(), role.getServerName(), role.getGameRoleName(), role.getGameRoleID(),
						role.getGameUserLevel(), role.getVipLevel(), role.getGameBalance(), role.getPartyName()));
		assertTrue(User.getInstance().isCreate());
	}

	@Test
	public void onlyUpdataTypeOneCreatesTheRole() {
		main.updateUserInfo(12, "S1", "Hero", 42, 30, 2, 500, "Guild", 2);

		assertFalse(User.getInstance().isCreate());
	}

	@Test
	public void anUnpaidOrderIsReportedAsFailed() {
		// Payment is a singleton, so its paid flag is set here rather than relying on the value
		// left from before.
		Payment.getInstance().setPaid(false);
		pay();

		OrderInfo order = Payment.getInstance().getOrderInfo();
		// The order ID is expected as exactly 32 lowercase hex digits. eachPayHasItsOwnOrderId
		// checks that each call makes a new one.
		assertTrue(order.getCpOrderID().matches("[0-9a-f]{32}"));
		assertEquals(Arrays.asList("Gem", 3, 6.5, "gem_1", "extra"), Arrays.asList(order.getGoodsName(),
				order.getCount(), order.getAmount(), order.getGoodsID(), order.getExtrasParams()));
		assertEquals("9000000000", Payment.getInstance().getGameRoleInfo().getGameRoleID());
		// The failure report carries the order ID and Payment's message "unpaid", with no extras.
		assertEquals(Arrays.asList("debugLog#支付失败:pay failed,cpOrderID:" + order.getCpOrderID() + ",message:unpaid"), sent());
	}

	@Test
	public void aPaidOrderIsReportedAsARechargeAndACancelAsItsDebugLog() {
		Payment.getInstance().setPaid(true);
		// The finally block restores the unpaid default even if pay throws, so a later test that
		// calls pay without setting the flag still sees a failure.
		try {
			pay();
		} finally {
			Payment.getInstance().setPaid(false);
		}
		String cpOrderID = Payment.getInstance().getOrderInfo().getCpOrderID();
		// Payment never calls onCancel, so the test fires it directly with the order ID it just
		// made.
		QuickSDK.getInstance().getPayNotifier().onCancel(cpOrderID);

		List<String> messages = sent();
		assertEquals(2, messages.size());
		// The shape is recharge#<cpOrderID>#<orderID>. Payment makes the order ID with a random
		// UUID, so it is matched as any text without '#'.
		assertTrue(messages.get(0).matches("recharge#" + cpOrderID + "#[^#]+"));
		assertEquals("debugLog#支付取消，cpOrderID:" + cpOrderID, messages.get(1));
	}

	@Test
	public void eachPayHasItsOwnOrderId() {
		pay();
		String first = Payment.getInstance().getOrderInfo().getCpOrderID();
		pay();

		assertNotEquals(first, Payment.getInstance().getOrderInfo().getCpOrderID());
	}

	@Test
	public void exitTellsUnityOrClosesOnceTheSdkDialogIsConfirmed() {
		QuickSDK.getInstance().setShowExitDialog(false);
		// With no exit dialog, Exit is expected to leave closing to Unity by sending Exit#3, and
		// not to finish the activity.
		main.Exit();
		assertEquals(Arrays.asList("Exit#3"), sent());
		assertFalse(main.isFinishing());

		QuickSDK.getInstance().setShowExitDialog(true);
		try {
			// With the dialog on, Sdk.exit reports success at once. The activity is then expected
			// to finish and send no new Unity message.
			main.Exit();
		} finally {
			QuickSDK.getInstance().setShowExitDialog(false);
		}
		assertTrue(main.isFinishing());
		assertEquals(Arrays.asList("Exit#3"), sent());
	}

	@Test
	public void sendUnityJoinsWithHashAndWritesNullAsNull() {
		// A null is joined as the text "null", as Java string concatenation does.
		main.sendUnity("x", "a", null);

		assertEquals(Arrays.asList("x#a#null"), sent());
	}
}
