/*
 * Adapts the shared Unity payment base to a game-center SDK. Construction initialises the SDK with
 * an app secret taken from build config. Config, init, lifecycle, SIM and pre-pay calls are
 * forwarded to an SGPay helper. pay() chooses between the helper's default payment and the SDK's
 * single pay, and when "pay2" is enabled a failed or cancelled default payment is retried through
 * the SDK. Each SDK payment stores a fresh order id in the order field, which its success callback
 * reports, so only one SDK payment should be in flight at a time.
 */
package com.sg.brironor.unity;

import android.app.Activity;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import java.math.BigDecimal;
import java.util.UUID;

public class SGUnity extends Unity {


    private SGPay sgPay;


    public SGUnity(Activity activity, UnityInitCallback callback) {
        super(activity, callback);
        sgPay = new SGPay(this, callback);
        String appSecret = getBuildConfig("com.sg.brironor.unity", "AppSecret");
        GameCenterSDK.init(appSecret, MainApplication.me);
    }

    @Override
    public String getName() {
        return "oppo";
    }

    @Override
    public String getConfig(String name) {
        return sgPay.getConfig(name);
    }

    @Override
    public void init() {
        sgPay.init();
    }

    @Override
    public void pay(int payMode, final int index, final UnityPayCallback callback) {
        // Mode 99 defers to the "value" config, or to 1 when it is absent; a non-numeric value
        // makes parseInt throw NumberFormatException.
        if (payMode == 99) {
            String modeStr = sgPay.getConfig("value");
            if (modeStr != null) {
                payMode = Integer.parseInt(modeStr);
            } else {
                payMode = 1;

            }
        }
        // no SIM card: use the game center payment
        if (getSimID() == -1) {
            payMode = 2;
        }
        switch (payMode) {
            case 2:
                pay(index, callback);
                break;
            default:
                // Success passes straight through, but both failure and cancel of the default
                // payment start a second attempt through the SDK single pay, whose outcome reaches
                // the original callback.
                UnityPayCallback fallbackCallback = new UnityPayCallback() {
                    @Override
                    public void paySuccess(int index) {
                        callback.paySuccess(index);
                    }

                    @Override
                    public void payFail(int index, String errorCode) {
                        pay(index, callback);
                    }

                    @Override
                    public void payCancel(int index) {
                        pay(index, callback);
                    }
                };
                // Example: with "pay2" set to "1" and a price of 600, the retrying wrapper is
                // used; with a price of 1, the plain callback is kept, so there is no SDK retry.
                boolean pay2 = "1".equals(getConfig("pay2"));
                pay2 &= getPayInfos(index).price != 1;

                defaultPay(sgPay, index, pay2 ? fallbackCallback : callback);
        }
    }

    /**
     * Runs the SDK single pay without any mode logic; onCallCarrierPay is reported to the caller
     * as a cancel.
     */
    private void pay(final int index, final UnityPayCallback callback) {
        GameCenterSDK.getInstance().doSinglePay(activity, createPayInfo(index), new SinglePayCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                // The order field is read when the callback fires, so it holds the id set by the
                // most recent createPayInfo call.
                sgPay.talkingDataonChargeSuccess(order);
                callback.paySuccess(index);
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                callback.payFail(index, resultMsg);
            }

            @Override
            public void onCallCarrierPay(PayInfo payInfo, boolean propCalling) {
                callback.payCancel(index);

            }
        });


    }


    @Override
    public void onPause() {
        sgPay.onPause();
    }

    @Override
    public void onResume() {
        sgPay.onResume();
    }

    @Override
    public void exitGame(final UnityExitCallback callback) {
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                defaultExit(sgPay, new UnityExitCallback() {
                    @Override
                    public void exit() {
                        callback.exit();
                    }

                    @Override
                    public void cancel() {
                        callback.cancel();
                    }
                });

            }
        });
    }

    /**
     * Written by createPayInfo and read in the SDK success callback; it is package-private and not
     * synchronised.
     */
    String order;

    private String initOrderId() {

        // Removes the dashes from a random UUID, leaving 32 hex digits, and keeps the first 16.
        return UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);
    }


    private PayInfo createPayInfo(int index) {

        com.sg.brironor.pay.PayInfo info = payInfos.get(index);
        int price = info.price;
        // A price of 1 is sent to the SDK and to the request report as 10.
        if (info.price == 1) {
            price = 10;
        }
        // The id is created before the request report so that the report and the SDK PayInfo share
        // the same order id.
        order = initOrderId();
        talkingDataononChargeRequest(order, info.name, price);
        PayInfo payInfo = new PayInfo(order, "", price);
        payInfo.setProductDesc(info.discription);
        payInfo.setProductName(info.name);

        return payInfo;
    }

    @Override
    public int getSimID() {
        return sgPay.getSimId();
    }

    @Override
    public void resetPay() {
        sgPay.resetPay();
    }

    @Override
    public void prePay(int id, int[] exceptIds) {

        sgPay.prePay(id, exceptIds);
    }

    public void talkingDataononChargeRequest(String orderId, String goodsName, int price) {

        double talkingdataprice;

        // Prices 1 and 10 both report 0.1, 650 reports 6.5, and 1234 gives 12.34, which rounds
        // half-up to 12.3.
        if (price == 1) {
            talkingdataprice = 1f / 10f;
        } else if (price == 10) {
            talkingdataprice = 1f / 10f;
        } else {
            talkingdataprice = price / 100f;
        }
        // Rounding to one decimal removes float-widening noise: 1f/10f widened to double is
        // slightly above 0.1 and becomes exactly 0.1.
        talkingdataprice = new BigDecimal(talkingdataprice).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        sgPay.talkingDataononChargeRequest(orderId, goodsName, talkingdataprice);
        System.err.println("price:" + price + "    talkingdataprice :" + talkingdataprice);
    }
}
