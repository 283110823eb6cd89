/*
 * Base class for a pay channel adapter. The constructor loads the item list from the asset
 * payinfo.json into payInfos. Subclasses supply pay, exit and the lifecycle hooks, and can pass
 * pay and exit on to an SGPay through defaultPay and defaultExit.
 */
package com.sg.brironor.pay;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public abstract class Unity {

    protected Activity activity;

    /**
     * Items are added in JSON array order, so an item's position here is the index that pay and
     * getPayInfos take.
     */
    protected List<PayInfo> payInfos = new ArrayList<>();

    public Unity(Activity activity, UnityInitCallback callback) {
        this.activity = activity;
        try {
            // The \\A delimiter makes the whole asset one token. An empty file makes next() throw,
            // and like any other failure in this block that becomes an IllegalStateException.
            JSONArray items = new JSONArray(new Scanner(activity.getAssets().open("payinfo.json")).useDelimiter("\\A").next());
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                PayInfo info = new PayInfo();
                info.name = item.getString("name");
                info.discription = item.getString("discription");
                info.price = item.getInt("price");
                payInfos.add(info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public PayInfo getPayInfos(int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException.
        return payInfos.get(index);
    }

    public String getBuildConfig(String packageName, String name) {
        try {
            // Reads a public static field, for example AppSecret under com.sg.brironor.unity. Any
            // lookup failure returns null, while a field holding null returns the string "null".
            return String.valueOf(Class.forName(packageName + ".BuildConfig").getField(name).get(null));
        } catch (Exception e) {
            return null;
        }
    }

    public void defaultPay(SGPay sgPay, int index, UnityPayCallback callback) {
        sgPay.pay(index, callback);
    }

    public void defaultExit(SGPay sgPay, UnityExitCallback callback) {
        sgPay.exit(callback);
    }

    public abstract String getName();
    public abstract String getConfig(String name);
    public abstract void init();
    public abstract void pay(int payMode, int index, UnityPayCallback callback);
    public abstract void onPause();
    public abstract void onResume();
    public abstract void exitGame(UnityExitCallback callback);
    public abstract int getSimID();
    public abstract void resetPay();
    public abstract void prePay(int id, int[] exceptIds);
}
