// Stand-in: OPPO game center SDK callback.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
