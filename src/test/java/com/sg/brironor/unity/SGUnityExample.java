/*
 * Runnable example that plays the game's side. It implements all three callbacks, prints each
 * event and appends it to log, which SGUnityTest reads and clears.
 */
package com.sg.brironor.unity;

import android.app.Activity;

import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Unity game's part: mvn test -Dtest=SGUnityExample */
@RunWith(RobolectricTestRunner.class)
public class SGUnityExample implements UnityInitCallback, UnityPayCallback, UnityExitCallback {

    final StringBuilder log = new StringBuilder();

    @Test
    public void run() {
        // Robolectric builds and starts a plain Activity to host SGUnity.
        SGUnity unity = new SGUnity(Robolectric.buildActivity(Activity.class).setup().get(), this);
        unity.init();
        say(unity.getName() + ", sim " + unity.getSimID() + ", value " + unity.getConfig("value"));
        // Pays for items 0 and 1 in turn with the same mode; each result comes back through this
        // object's pay callbacks.
        for (int index = 0; index < 2; index++) {
            unity.pay(99, index, this);
        }
        unity.exitGame(this);
    }

    private void say(String event) {
        System.out.println(event);
        // Events are appended with no separator, so two of them read back as, for example,
        // initSuccessexit.
        log.append(event);
    }

    public void initSuccess() { say("initSuccess"); }
    public void paySuccess(int index) { say("paySuccess " + index); }
    public void payFail(int index, String errorCode) { say("payFail " + index + ": " + errorCode); }
    public void payCancel(int index) { say("payCancel " + index); }
    public void exit() { say("exit"); }
    public void cancel() { say("cancel"); }
}
