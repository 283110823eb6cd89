// Stand-in for the OPPO game center SDK: pays nothing, exits at once.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {

    private static GameCenterSDK instance;

    public static void init(String appSecret, Context context) { instance = new GameCenterSDK(); }
    public static GameCenterSDK getInstance() { return instance; }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        // Always fails (-1); the game center SDK instead opens its payment screen.
        callback.onFailure("game center refused", -1);
    }

    public void onExit(Activity activity, GameExitCallback callback) { callback.exitGame(); }
}
