/*
 * Checks that the app starts from the launcher, and supplies launch and logged to
 * MainActivityTest. launch resolves the manifest's launcher intent, checks that it names
 * MainActivity, and runs setup, so creation, resume and the first layout are done when it returns.
 * The single test then checks the application instance, the SDK init log line, the order of
 * progress bar then CustomWebView, the start URL, cookie acceptance and the first permission
 * request. It also checks that destroying the activity destroys the web view.
 */
package com.web.money;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.changcheng.yanyanshenghuo.R;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import web.CustomWebView;

/**
 * The app's start, as the README runs it. The X5 SDK reports its init once a process, so this
 * class runs in a JVM of its own (surefire's reuseForks=false).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Order matters here. MainActivityTest picks entries by index, and with nothing granted the
     * activity must request exactly this array in this order.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /** Starts the app as the launcher does: the manifest's launcher entry, with MyApplication already created. */
    static ActivityController<MainActivity> launch() {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static boolean logged(String tag, String message) {
        // The whole message must match exactly, so any leading space, as in the init line below,
        // has to be included.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void startsFromTheLauncherAndLoadsTheStartPage() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // Idling runs the work posted to the main looper during startup before the log and page
        // state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertTrue(logged("app", " onViewInitFinished is false"));
        LinearLayout main = activity.findViewById(R.id.ll_main_view);
        assertSame(activity.findViewById(R.id.progressBar1), main.getChildAt(0));
        assertTrue(main.getChildAt(1) instanceof CustomWebView);
        ShadowWebView page = shadowOf((WebView) MainActivity.getWebView(activity).getView());
        assertEquals("https://site.example/mobile/index.html", page.getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().acceptCookie());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(110, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Driving the controller through pause, stop and destroy reaches the activity's teardown,
        // after which the web view's shadow must report destroy.
        controller.pause().stop().destroy();
        assertTrue(page.wasDestroyCalled());
    }
}
