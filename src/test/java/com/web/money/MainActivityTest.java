/*
 * Drives MainActivity under Robolectric through its permission request, page progress, link
 * handling, file upload, image saving on long press and back-button exit. launch starts the
 * activity as StartTest does and caches its web view and shadow. Each test calls it first, and
 * again whenever it needs a freshly created activity. Request codes 110 and 11002, the page URLs
 * and the toast texts are the values the activity is expected to use. The local HttpServer that
 * one test starts is shut down in stop after every test.
 */
package com.web.money;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.changcheng.yanyanshenghuo.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;
    private WebView page;
    private ShadowWebView pageShadow;
    private HttpServer server;

    private void launch() {
        activity = StartTest.launch().get();
        // getView is cast to the platform WebView so that its shadow can reach the clients and
        // long-click listener the activity installed.
        page = (WebView) MainActivity.getWebView(activity).getView();
        pageShadow = shadowOf(page);
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void asksOnlyForPermissionsNotGrantedAndGoesOnWhenDenied() {
        // With indexes 0 and 2 granted beforehand, the request must list only 1, 3 and 4, in their
        // original order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartTest.PERMISSIONS[0], StartTest.PERMISSIONS[2]);
        launch();
        assertArrayEquals(new String[]{StartTest.PERMISSIONS[1], StartTest.PERMISSIONS[3], StartTest.PERMISSIONS[4]},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The reply grants 1 and denies 3, so only index 3 must be logged as denied, and the
        // activity keeps running.
        activity.onRequestPermissionsResult(110, new String[]{StartTest.PERMISSIONS[1], StartTest.PERMISSIONS[3]},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(StartTest.logged("PermissionRequest", "request 110: " + StartTest.PERMISSIONS[3] + " denied"));
        assertFalse(StartTest.logged("PermissionRequest", "request 110: " + StartTest.PERMISSIONS[1] + " denied"));
        assertFalse(activity.isFinishing());

        // Once all five are granted, a new activity must not call requestPermissions at all, so
        // its shadow records no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartTest.PERMISSIONS);
        launch();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void progressBarFollowsThePageAndHidesAtTheEnd() {
        launch();
        ProgressBar progressBar = activity.findViewById(R.id.progressBar1);
        // The chrome client is called directly as the page would call it: first mid-load at 40,
        // then at 100, where the bar must be hidden.
        pageShadow.getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(40, progressBar.getProgress());
        pageShadow.getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void linksStayInThisWebView() {
        launch();
        // Returning false tells the WebView to load the URL itself rather than hand it to another
        // app.
        assertFalse(pageShadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://site.example/mobile/next.html"));
    }

    @Test
    public void fileUploadAnswersThePageWithThePickedFile() {
        launch();
        WebChromeClient chrome = pageShadow.getWebChromeClient();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        assertTrue(chrome.onShowFileChooser(page, first::add, params("image/*")));
        assertEquals("image/*", nextChooserType());
        chrome.onShowFileChooser(page, second::add, params());
        assertEquals(1, first.size());
        assertNull(first.get(0));
        assertEquals("*/*", nextChooserType());
        File picked = new File(activity.getFilesDir(), "picked.txt");
        // Only the latest callback receives the picked Uri, inside a one-element array.
        activity.onActivityResult(11002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertArrayEquals(new Uri[]{Uri.fromFile(picked)}, (Uri[]) second.get(0));

        List<Object> cancelled = new ArrayList<>();
        chrome.onShowFileChooser(page, cancelled::add, params());
        // A cancelled result with no intent still answers the pending callback, with null.
        activity.onActivityResult(11002, Activity.RESULT_CANCELED, null);
        assertEquals(1, cancelled.size());
        assertNull(cancelled.get(0));

        // Below API 21 the page asks through openFileChooser and takes one Uri.
        int sdk = Build.VERSION.SDK_INT;
        // Lowering SDK_INT makes the activity take the single-Uri path. The finally block restores
        // the real value so that later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            List<Uri> older = new ArrayList<>();
            chrome.openFileChooser(older::add, "", "");
            assertEquals("*/*", nextChooserType());
            activity.onActivityResult(11002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            assertEquals(List.of(Uri.fromFile(picked)), older);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // A recreated activity no longer holds the callback when the result arrives.
        launch();
        // A fresh activity has no pending callback, so both an OK result and a cancelled result
        // must be ignored without crashing or finishing.
        activity.onActivityResult(11002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        activity.onActivityResult(11002, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(shadows = ChromiumWebView.class)
    public void longPressOnAnImageSavesIt() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, read back through getAddress, so the test never
        // clashes with another listener.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        launch();
        File album = new File(Environment.getExternalStorageDirectory(), "myAlbum");

        // A plain link hit must make the long-click listener return false and open no dialog.
        pageShadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.ANCHOR_TYPE, base + "/"));
        assertFalse(longPress());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The negative button dismisses the dialog without saving, so no toast appears.
        longPressImage(WebView.HitTestResult.IMAGE_TYPE, base + "/img.png", DialogInterface.BUTTON_NEGATIVE);
        assertNull(ShadowToast.getLatestToast());
        // SRC_IMAGE_ANCHOR_TYPE is handled like IMAGE_TYPE. The success toast may arrive after
        // idle returns, so it is polled for.
        longPressImage(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, base + "/img.png", DialogInterface.BUTTON_POSITIVE);
        assertEquals("保存成功", awaitToast());
        File[] saved = album.listFiles();
        assertEquals(1, saved.length);
        // The saved name must be digits plus .jpg. Decoding it must give back the 8-pixel width of
        // the served PNG. The first broadcast must ask the media scanner for exactly that file.
        assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
        assertEquals(8, BitmapFactory.decodeStream(new FileInputStream(saved[0])).getWidth());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());

        // Resetting toasts lets awaitToast wait for the new toast instead of returning the earlier
        // success text at once.
        ShadowToast.reset();
        longPressImage(WebView.HitTestResult.IMAGE_TYPE, base + "/missing.png", DialogInterface.BUTTON_POSITIVE);
        assertEquals("保存失败", awaitToast());
        // The server has no context for missing.png and answers with an error, so the failed save
        // must leave the album with its single earlier file.
        assertEquals(1, album.listFiles().length);
    }

    @Test
    public void backWalksHistoryThenNeedsTwoPressesWithinTwoSeconds() {
        launch();
        pageShadow.setCanGoBack(true);
        // While there is history, back steps the page back and does not count towards exiting.
        activity.onBackPressed();
        assertEquals(1, pageShadow.getGoBackInvocations());
        pageShadow.setCanGoBack(false);
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Idling the full 2000 ms lets the exit window lapse, so the next press only shows the
        // hint again and the toast count reaches 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // Reopened in the same process, the first press only shows the hint again.
        launch();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    /**
     * Sets the hit the page reports, long-presses, checks the dialog message, clicks the given
     * button, then runs the main-thread work the click posted.
     */
    private void longPressImage(int type, String url, int button) {
        pageShadow.setHitTestResult(ShadowWebView.createHitTestResult(type, url));
        assertTrue(longPress());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存图片到本地", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean longPress() {
        return shadowOf(page).getOnLongClickListener().onLongClick(page);
    }

    private static String awaitToast() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper on each pass
        // so that work handed back from another thread can post its toast.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private String nextChooserType() {
        // Each call takes the next started-for-result intent, so calls must match the choosers
        // opened, in the same order.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11002, started.requestCode);
        // The started intent is a chooser whose EXTRA_INTENT carries the GET_CONTENT intent
        // holding the MIME type.
        Intent content = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        return content.getType();
    }

    /** Chromium keeps a web view's long-click listener on View itself; Robolectric's stand-in provider drops it. */
    @Implements(WebView.class)
    public static class ChromiumWebView extends ShadowWebView {
        @RealObject
        private WebView realWebView;

        @Implementation
        protected void setOnLongClickListener(View.OnLongClickListener listener) {
            // The @Direct reflector calls View's own setOnLongClickListener on the real object,
            // bypassing this shadow so that getOnLongClickListener later finds the listener.
            reflector(ViewReflector.class, realWebView).setOnLongClickListener(listener);
        }

        @ForType(View.class)
        interface ViewReflector {
            @Direct
            void setOnLongClickListener(View.OnLongClickListener listener);
        }
    }

    /**
     * Builds chooser params that give only a mode and the accept types; every other getter returns
     * false or null.
     */
    private static WebChromeClient.FileChooserParams params(String... acceptTypes) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return acceptTypes;
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
    }
}
