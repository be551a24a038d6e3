/*
 * Unity activity wired to QuickSDK. Each lifecycle method calls super, then forwards the same
 * event to the Sdk singleton. onCreate registers result notifiers before init, and the public
 * methods call into User, Payment and Sdk. Results return to Unity through sendUnity as one
 * '#'-joined string.
 */
package com.renlanex.qkqt;

import android.content.Intent;
import android.os.Bundle;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.UUID;

public class MainActivity extends UnityPlayerActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Orientation is set before init.
		QuickSDK.getInstance().setIsLandScape(true);// 设置屏幕方向，true为横屏，false为竖屏

		initQkNotifiers();

		// 初始化SDK：产品代码、产品密钥
		Sdk.getInstance().init(this,"YOUR_PRODUCT_CODE","YOUR_PRODUCT_KEY");
		Sdk.getInstance().onCreate(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}

	private void initQkNotifiers() {
		// The setters chain on the QuickSDK instance. Login and switch-account successes both send
		// the same "login" message, so Unity gets the same uid, name and token message either way.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				sendUnity("debugLog","初始化成功");
			}

			@Override
			public void onFailed(String resultCode, String message) {
				sendUnity("debugLog","初始化失败:"+resultCode);
			}
		}).setLoginNotifier(new LoginNotifier() {

			@Override
			public void onFailed(String resultCode, String message) {
				sendUnity("debugLog", "Login is failed,message="+resultCode);
			}

			@Override
			public void onCancel() {
				sendUnity("debugLog", "Login is cancel");
			}

			@Override
			public void onSuccess(UserInfo userInfo) {
				// A null UserInfo sends nothing.
				if (userInfo != null) {
					sendUnity("login",userInfo.getUID(),userInfo.getUserName(),userInfo.getToken());
				}
			}
		}).setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				sendUnity("debugLog", "Logout is success");
				// A successful logout sends two messages: a debug line, then the bare "logout".
				sendUnity("logout");
			}

			@Override
			public void onFailed(String resultCode, String message) {
				sendUnity("debugLog", "Logout is failed,message="+resultCode);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				if (userInfo != null) {
					sendUnity("login",userInfo.getUID(),userInfo.getUserName(),userInfo.getToken());
				}
			}

			@Override
			public void onFailed(String resultCode, String message) {
				sendUnity("debugLog", "SwitchAccount is failed,message="+resultCode);
			}

			@Override
			public void onCancel() {
				sendUnity("debugLog", "SwitchAccount is cancel");
			}
		}).setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String cpOrderID, String orderID,
								  String extrasParams) {
				// Sends "recharge#cpOrderID#orderID"; extrasParams is not forwarded.
				sendUnity("recharge",cpOrderID,orderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message,
								 String extrasParams) {
				sendUnity("debugLog", "支付失败:pay failed,cpOrderID:" + cpOrderID+ ",message:" + message);
			}

			@Override
			public void onCancel(String cpOrderID) {
				sendUnity("debugLog", "支付取消，cpOrderID:"+cpOrderID);
			}
		}).setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				// A successful exit finishes this activity; a failed exit does nothing.
				finish();
			}

			@Override
			public void onFailed(String resultCode, String message) {
			}
		});
	}

	@Override protected void onStart() { super.onStart();
		Sdk.getInstance().onStart(this); }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();

		Sdk.getInstance().onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		Sdk.getInstance().onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);

	}

	/**
	 * 客户端上传角色信息接口 游戏在相应的时机调用
	 */

	public void updateUserInfo(int serVerID,
							   String serVerName,
							   String gameRoleName,
							   long gameRoleId,
							   int gameRoleLevel,
							   int vipLevel,
							   int account,
							   String factionName,
							   int updataType){

		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		// Numbers become strings by concatenating with "".
		gameRoleInfo.setServerID(serVerID + "");// 游戏区服ID
		gameRoleInfo.setServerName(serVerName);// 游戏区服名称
		gameRoleInfo.setGameRoleName(gameRoleName);// 游戏角色名称
		gameRoleInfo.setGameRoleID(gameRoleId + "");// 游戏角色ID
		gameRoleInfo.setGameUserLevel(gameRoleLevel +"");// 游戏角色等级
		gameRoleInfo.setVipLevel(vipLevel+"");// 游戏角色VIP等级
		gameRoleInfo.setGameBalance(account+"");// 角色游戏币余额
		gameRoleInfo.setPartyName(factionName);
		// Only updataType 1 maps to true; any other value gives false.
		User.getInstance().setGameRoleInfo(this, gameRoleInfo, updataType==1 ? true:false);

	}

	/**
	 * 调用SDK内部的登录接口 游戏在相应的时机调用
	 */
	public void Login(){
		User.getInstance().login(this);
	}

	public void Logout(){
		User.getInstance().logout(this);
	}

	public void Pay(  int serVerID,
					  String serVerName,
					  String gameRoleName,
					  long gameRoleId,
					  int gameRoleLevel,
					  int vipLevel,
					  int account,
					  String factionName,
					  String itemName,
					  int itemCount,
					  double totalAmount,
					  String itemId,
					  String extraStr
	) {


		// print adds no newline, so both pay markers run together on stdout.
		System.out.print("java pay");
		// 角色信息
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(serVerID + "");// 游戏区服ID
		gameRoleInfo.setServerName(serVerName);// 游戏区服名称
		gameRoleInfo.setGameRoleName(gameRoleName);// 游戏角色名称
		gameRoleInfo.setGameRoleID(gameRoleId + "");// 游戏角色ID
		gameRoleInfo.setGameUserLevel(gameRoleLevel +"");// 游戏角色等级
		gameRoleInfo.setVipLevel(vipLevel+"");// 游戏角色VIP等级
		gameRoleInfo.setGameBalance(account+"");// 角色游戏币余额
		gameRoleInfo.setPartyName(factionName);

		// 创建订单
		OrderInfo orderInfo = new OrderInfo();
		// A fresh UUID without hyphens gives 32 hex characters, so each call, retries included,
		// gets a distinct cpOrderID.
		orderInfo.setCpOrderID(UUID.randomUUID().toString().replace("-", ""));// 游戏厂商订单号
		orderInfo.setGoodsName(itemName);
		orderInfo.setCount(itemCount);// 购买游戏商品的数量
		orderInfo.setAmount(totalAmount);// 支付金额
		orderInfo.setGoodsID(itemId);// 购买的商品id
		orderInfo.setExtrasParams(extraStr);// 透传参数
		System.out.print("java pay is ok");
		Payment.getInstance().pay(this,orderInfo, gameRoleInfo);
	}


	public void Exit() {
		// When the SDK does not show its own exit dialog, Unity is sent "Exit#3" and handles
		// exiting itself.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(this);
		} else {
			sendUnity("Exit","3");
		}
	}

	/**
	 * Appends each argument after a '#'. For example, ("recharge","a1","b2") becomes
	 * "recharge#a1#b2", and a null argument appears as "null". A '#' inside an argument shifts the
	 * fields Unity splits out.
	 */
	public void sendUnity(String methodName ,Object... objects){
		for(int i = 0;i < objects.length;i++)
		{
			methodName=methodName+"#"+objects[i];
		}
		UnityPlayer.UnitySendMessage("LaunchControl", "AndroidCallback", methodName);
	}
}
