/*
 * Robolectric tests that drive a fresh SGUnity per test with SGUnityExample as the game. Results
 * are read from the example's log and from stderr, where SGPay prints.
 */
package com.sg.brironor.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SGUnityTest {

    private final SGUnityExample game = new SGUnityExample();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private SGUnity unity;

    @Before
    public void setUp() {
        // Autoflush makes sure SGPay's stderr lines are already in err when the assertions read
        // it.
        System.setErr(new PrintStream(err, true));
        unity = new SGUnity(Robolectric.buildActivity(Activity.class).setup().get(), game);
    }

    private String pay(int payMode, int index) {
        // The log is cleared so the result holds only this call's events.
        game.log.setLength(0);
        unity.pay(payMode, index, game);
        return game.log.toString();
    }

    @Test
    public void initAndExitReachTheGame() {
        // Only MainApplication.onCreate sets me.
        assertNotNull(MainApplication.me);
        unity.init();
        unity.exitGame(game);
        assertEquals("initSuccessexit", game.log.toString());
    }

    @Test
    public void sgRefusalIsRetriedAtGameCenterUnlessPriceIsOne() {
        // SGPay.pay always answers "SG refused". Index 0 is therefore expected to reach
        // GameCenterSDK, whose doSinglePay fails with "game center refused", while index 1 stops
        // at the SG answer.
        assertEquals("payFail 0: game center refused", pay(99, 0));
        assertEquals("payFail 1: SG refused", pay(99, 1));
    }

    @Test
    public void noSimGoesStraightToGameCenter() {
        // Without a ready SIM, SGPay.getSimId returns -1, and item 1 in mode 1 is then expected to
        // fail at the game center.
        shadowOf(MainApplication.me.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("payFail 1: game center refused", pay(1, 1));
    }

    @Test
    public void modeTwoPaysAtGameCenterAndReportsTheCharge() throws Exception {
        // Replaces the private static singleton with a subclass that succeeds, so getInstance
        // returns that subclass from here on.
        Field instance = GameCenterSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new GameCenterSDK() {
            @Override
            public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
                callback.onSuccess("paid");
            }
        });
        assertEquals("paySuccess 1", pay(2, 1));
        pay(2, 0);
        unity.talkingDataononChargeRequest("order", "item", 1);
        // The pattern requires these in order: a chargeRequest with a 16-hex-digit order id for
        // Starter Pack, then 60 Gems, then the direct call, whose price 1 must print as 0.1.
        assertTrue(err.toString().matches("(?s).*chargeRequest [0-9a-f]{16} Starter Pack 0\\.1\\s.*price:10 .*60 Gems 6\\.0\\s.*order item 0\\.1\\s.*"));
    }
}
