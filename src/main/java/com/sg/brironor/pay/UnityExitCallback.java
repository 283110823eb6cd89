/*
 * Receives the outcome of an exit request: confirmed or cancelled.
 */
package com.sg.brironor.pay;

public interface UnityExitCallback {
    void exit();

    void cancel();
}
