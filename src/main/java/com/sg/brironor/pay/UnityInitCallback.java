/*
 * SGPay.init calls initSuccess; there is no failure callback.
 */
package com.sg.brironor.pay;

public interface UnityInitCallback {
    void initSuccess();
}
