/*
 * Channel agent with id "atn" that maps the Accessor calls onto the bundled SDK, posting each SDK
 * call to the UI thread through MainActivity. onCreate registers the SDK listener: init success,
 * login success and account change become InitCallBack, LoginCallBack and LogoutCallBack on the
 * singleton, while an SDK logout finishes the activity. Role data stored by OnUserInfoGet is
 * reported to the SDK when OnBehaviourTrigger receives role events, so OnUserInfoGet has to run
 * first.
 */
package com.pellalix.channelagent.atn;

import android.os.Bundle;

import com.zenvono.pay.ZenvoNoSDK;
import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;
import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;
import com.pellalix.utility.Debugger;

public class MainAgent extends Accessor {

    private UserInfo userInfo;

    @Override
    protected boolean onExitPressed() {

        // Logs the SDK out, then returns the base false, so the back key is not consumed.
        MainActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZenvoNoSDK.Logout(MainActivity.Get());
            }
        });
        return super.onExitPressed();

    }

    @Override
    public void Login() {

        MainActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZenvoNoSDK.Login(MainActivity.Get());
            }
        });

    }

    @Override
    public void Logout() {
        MainActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logout switches account in the SDK; the result comes back through onChangeUser
                // as LogoutCallBack with "0".
                ZenvoNoSDK.changeAccount(MainActivity.Get());
            }
        });

    }

    @Override
    public void OnUserInfoGet(UserInfo ui) {
        userInfo = ui;
    }

    @Override
    public boolean SDKHasUpdateVoid() {
        return false;
    }

    /**
     * Empty: this agent takes payments through Pay.
     */
    @Override
    public void Charge(String payType, String payChannel, int channelMode) {

    }

    @Override
    public void Pay(final PayRequest packet) {
        MainActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request's amount is turned into text with String.valueOf, and the product
                // name fills both of the last two arguments.
                OrderInfo orderInfo = new OrderInfo(packet.GetOrderId(), String.valueOf(packet.GetMoneyAmount()), packet.GetProductName(),packet.GetProductName());
                ZenvoNoSDK.pay(MainActivity.Get(), orderInfo, "http://pay.example/atn/pay.php");
            }
        });



    }

    /**
     * Empty: SDK init happens in GameApplication and in onCreate, whose listener reports the
     * result.
     */
    @Override
    public void Init() {


    }

    @Override
    public void OnBehaviourTrigger(String behaviour) {
        super.OnBehaviourTrigger(behaviour);
        Debugger.LogD("userInfo" + userInfo.GetRoleLevel());
        // Behaviour names are matched exactly; any other name only logs. For LevelUp at level 30,
        // roleUpgrade gets the level and its text form, 30 and "30". userInfo must already be set,
        // as it is read before any match.
        if (behaviour.equals("RoleLogin"))
        {
            ZenvoNoSDK.setRoleData(MainActivity.Get(), String.valueOf(userInfo.GetRoleId()), userInfo.GetRoleName(), userInfo.GetRoleLevel(), String.valueOf(userInfo.GetZoneId()), userInfo.GetZoneName());
        } else if (behaviour.equals("LevelUp")) {
            ZenvoNoSDK.roleUpgrade(MainActivity.Get(), userInfo.GetRoleLevel(), String.valueOf(userInfo.GetRoleLevel()));
        } else if (behaviour.equals("CreateRole")) {
            ZenvoNoSDK.createRole(String.valueOf(userInfo.GetZoneId()), String.valueOf(userInfo.GetRoleId()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZenvoNoSDK.sdkInit(MainActivity.Get(), new ZenvoNoSDKListener() {
            @Override
            public void onLoginSuccess(String username, String token) {

                // The account id is the SDK username; LoginCallBack then notifies the listener on
                // a new thread.
                LoginData loginData = new LoginData();
                loginData.SetAccountId(username);
                loginData.SetToken(token);
                Accessor.Singleton().LoginCallBack(loginData);
            }

            @Override
            public void onInitSuccess() {
                // "0" is the result code passed for success.
                Accessor.Singleton().InitCallBack("0");
            }

            @Override
            public void onChangeUser() {
                Accessor.Singleton().LogoutCallBack("0");
            }

            @Override
            public void onLogout() {
                // An SDK logout ends the activity instead of notifying the listener.
                MainActivity.Get().finish();
            }

            // Failure, cancel, payment and the remaining events are ignored here, so the listener
            // never hears of them; this agent never calls PayCallBack.
            @Override
            public void onInitFailure(String s) {

            }

            @Override
            public void onLoginFailure(String s) {

            }

            @Override
            public void onLoginCancel() {

            }

            @Override
            public void onPaySuccess(String result) {

            }

            @Override
            public void onPayUnderway(String result) {

            }

            @Override
            public void onPayCancel() {

            }

            @Override
            public void onPayFailure(String result) {

            }

            @Override
            public void onRealNameRegister(String message) {

            }

            @Override
            public void onPreventWallowQuery(String s) {

            }
        });
    }

    @Override
    public String AgentId() {
        return "atn";
    }
}
