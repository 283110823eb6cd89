/*
 * onCreate stores the Application in static me, which stays null until then.
 */
package com.sg.brironor.unity;

import android.app.Application;

public class MainApplication extends Application {

    public static MainApplication me;

    @Override
    public void onCreate() {
        super.onCreate();
        me = this;
    }
}
