/*
 * Reports a purchase outcome for the item index given to pay.
 */
package com.sg.brironor.pay;

public interface UnityPayCallback {
    void paySuccess(int index);

    void payFail(int index, String errorCode);

    void payCancel(int index);
}
