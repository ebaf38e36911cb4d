package com.bradafen.base.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bradafen.base.app.ApplicationLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.jvm.functions.Function0;

/**
 * The app's Application base: keeps the application context in static fields and runs every
 * ApplicationLifecycle that ServiceLoader finds alongside its own lifecycle.
 */
public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";

    public static Context context;
    public static Application application;

    private final List<ApplicationLifecycle> lifecycles = new ArrayList<>();

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
        application = this;
        for (ApplicationLifecycle lifecycle : ServiceLoader.load(ApplicationLifecycle.class, getClass().getClassLoader())) {
            lifecycles.add(lifecycle);
        }
        for (ApplicationLifecycle lifecycle : lifecycles) {
            lifecycle.onAttachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        for (ApplicationLifecycle lifecycle : lifecycles) {
            lifecycle.onCreate(this);
        }
        for (ApplicationLifecycle lifecycle : lifecycles) {
            for (Function0<String> init : lifecycle.initByFrontDesk()) {
                Log.d(TAG, init.invoke());
            }
        }
        new Thread(() -> {
            for (ApplicationLifecycle lifecycle : lifecycles) {
                lifecycle.initByBackstage();
            }
        }, "app-backstage-init").start();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (ApplicationLifecycle lifecycle : lifecycles) {
            lifecycle.onTerminate(this);
        }
    }
}
