/*
 * Application subclass that installs MultiDex as soon as the base context is attached and keeps a
 * static reference to itself, set in the constructor and again in onCreate, for get and
 * getInstance.
 */
package com.ap.sand.base;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.Timer;

public class BaseApp extends MultiDexApplication {

    private static Context mContext;
    private static BaseApp instance;
    private static Timer timer = null;

    public BaseApp() {
        instance = this;
    }

    public static Context getContext() {
        // Null until some caller invokes setContext; nothing in this class sets it.
        return mContext;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static void setInstance(BaseApp instance) {
        BaseApp.instance = instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApp get() {
        return instance;
    }

    public void setContext(Context mContext) {
        BaseApp.mContext = mContext;
    }
}
