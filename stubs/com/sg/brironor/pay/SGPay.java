// Stand-in for the SG pay channel: billing answers unpaid; carrier SDK and TalkingData calls are printed.
package com.sg.brironor.pay;

import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Properties;

public class SGPay {

    private final Unity unity;
    private final UnityInitCallback callback;
    private final Properties config = new Properties();

    public SGPay(Unity unity, UnityInitCallback callback) {
        this.unity = unity;
        this.callback = callback;
        try {
            config.load(unity.activity.getAssets().open("config.properties"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getConfig(String name) { return config.getProperty(name); }
    public void init() { callback.initSuccess(); }

    public int getSimId() {
        TelephonyManager tm = unity.activity.getSystemService(TelephonyManager.class);
        if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return -1;
        }
        String operator = tm.getSimOperator();
        return operator.matches("4600[169]") ? 1 : operator.matches("460(0[35]|11)") ? 2 : 0;
    }

    public void pay(int index, UnityPayCallback callback) { callback.payFail(index, "SG refused"); }
    public void exit(UnityExitCallback callback) { callback.exit(); }
    public void onPause() { System.err.println("onPause"); }
    public void onResume() { System.err.println("onResume"); }
    public void resetPay() { System.err.println("resetPay"); }
    public void prePay(int id, int[] exceptIds) { System.err.println("prePay " + id + Arrays.toString(exceptIds)); }

    public void talkingDataononChargeRequest(String orderId, String goodsName, double price) {
        System.err.println("chargeRequest " + orderId + " " + goodsName + " " + price);
    }

    public void talkingDataonChargeSuccess(String orderId) { System.err.println("chargeSuccess " + orderId); }
}
