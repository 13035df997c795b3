/*
 * Application entry point that sets up shared services once per process. MultiDex is installed
 * when the base context is attached. onCreate then turns off CoreConfig, initializes the Facebook
 * SDK and its app-event logging, publishes a static instance and runs AppInitializer.
 */
package com.zenlaren.messenger;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.zenlaren.messenger.data.AppInitializer;

import facebooksdknew.core.config.CoreConfig;
import facebooksdknew.core.view.CoreApplication;

public class MainApplication extends CoreApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        CoreConfig.enabled = false;
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        instance = this;

        AppInitializer.init(this);


    }




    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }


    /**
     * Returns null until onCreate has run.
     */
    public static MainApplication getInstance() {
        return instance;
    }

    private static MainApplication instance;
}
