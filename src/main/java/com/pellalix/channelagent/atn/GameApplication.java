/*
 * Initialises the SDK in attachBaseContext, once the base context is attached and before the
 * application's onCreate.
 */
package com.pellalix.channelagent.atn;

import android.app.Application;
import android.content.Context;

import com.zenvono.pay.ZenvoNoSDK;

public class GameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ZenvoNoSDK.init(this);
    }
}
