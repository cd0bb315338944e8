package com.soltelor.hegongye;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the utilities that have no other Context.
 */
public class AppApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /**
     * The application context; null before onCreate.
     */
    public static Context getContext() {
        return sContext;
    }
}
