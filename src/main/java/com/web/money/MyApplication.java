/*
 * When the process starts, records itself in a static field for getInstance and initialises the X5
 * web core through QbSdk. Its settings map is applied first; then initX5Environment starts loading
 * with a callback that only logs whether view setup succeeded.
 */
package com.web.money;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    private void initWebCore() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Both options are boolean flags passed by key, and they are applied before
        // initX5Environment is called below.
        hashMap.put("use_speedy_classloader", true);
        hashMap.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(hashMap);
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean success) {
                Log.d("app", " onViewInitFinished is " + success);
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initWebCore();
    }
}
