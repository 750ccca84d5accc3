/*
 * Shows one web page full-screen in a CustomWebView and connects it to the device. onCreate sets
 * the start address and asks for storage, camera and location permissions; initWebView then builds
 * the view, wires its clients and loads the page. Page progress drives the progress bar, and a
 * page's file input opens a system picker; filePathCallback holds that one pending request until
 * onActivityResult answers it. Long-pressing an image offers to download it on a worker thread and
 * save it as a JPEG, with results reported on the UI thread. Back walks the page history first
 * and, at its start, needs a second press within two seconds to finish.
 */
package com.web.money;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.changcheng.yanyanshenghuo.R;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import permission.PermissionRequest;

import web.CustomWebView;
import web.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class MainActivity extends Activity {
    public static final String DATA_KEY = "data_key";
    /**
     * Tags the picker launched by both chooser callbacks; onActivityResult acts only on results
     * that carry this code.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 11002;
    public static final String TYPE = "type";
    public static final String URL_KEY = "url_key";
    /**
     * Static, so the count is shared by every instance. Each back press at the start of history
     * raises it, and the handler message sent 2000 ms later lowers it again. The press that exits
     * queues no message, so it lowers the count itself.
     */
    private static int backPressCount = 0;
    /**
     * All five are requested together in onCreate. initWebView runs right after the request is
     * made, so the page can load before any permission is granted.
     */
    private final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Passed with the permission request and returned with the result to
     * onRequestPermissionsResult, which hands it to PermissionRequest.handleResult.
     */
    private final int permissionRequestCode = 110;


    private ProgressBar progressBar;
    /**
     * Raw type, because it holds either the Uri[] callback from onShowFileChooser or the
     * single-Uri callback from openFileChooser. It is set when a picker opens and set back to null
     * once onActivityResult answers it.
     */
    private ValueCallback filePathCallback;
    private CustomWebView webView;
    /**
     * Assigned in onCreate and loaded by initWebView, so it must be set before initWebView runs.
     */
    private String startUrl;
    /**
     * Carries the image address from the dialog's confirm button to the download thread, which
     * reads it back through getPendingImageUrl.
     */
    private String pendingImageUrl;

    // Lowers the back-press counter again once the exit hint has expired.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            MainActivity.decrementBackPressCount();
        }
    };

    /**
     * The caller increments first. First press: count 1, the hint shows and a decrement is queued.
     * A second press within 2 s makes the count 2, lowers it to 1 and finishes. After 2 s it falls
     * back to 0 either way.
     */
    private void handleBackPress() {
        if (backPressCount < 2) {
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            // The message's what is 0 and handleMessage ignores it, so each queued message lowers
            // the count exactly once.
            this.handler.sendEmptyMessageDelayed(0, 2000);
            return;
        }
        backPressCount--;
        finish();
    }

    private void initWebView() {
        this.progressBar = findViewById(R.id.progressBar1);
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        this.progressBar.setMax(100);
        this.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        ((LinearLayout) findViewById(R.id.ll_main_view)).addView(this.webView = new CustomWebView(this, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false leaves every navigation to the web view itself, so links open
                // inside this view instead of being handed to another app.
                return false;
            }
        });
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(null, url, message, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // 100 means loading is done.
                if (progress == 100) {
                    // Any value below 100 shows the bar again, so a new navigation brings it back.
                    MainActivity.getProgressBar(MainActivity.this).setVisibility(View.GONE);
                } else {
                    MainActivity.getProgressBar(MainActivity.this).setVisibility(View.VISIBLE);
                    MainActivity.getProgressBar(MainActivity.this).setProgress(progress);
                }
                super.onProgressChanged(webView, progress);
            }

            @Override
            @SuppressLint({"NewApi"})
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // An earlier picker that never got an answer is completed with null first, so its
                // page-side request finishes before the new callback replaces it.
                if (MainActivity.getFilePathCallback(MainActivity.this) != null) {
                    MainActivity.getFilePathCallback(MainActivity.this).onReceiveValue(null);
                }
                Log.i("UPFILE", "file chooser params：" + fileChooserParams.toString());
                MainActivity.setFilePathCallback(MainActivity.this, valueCallback);
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null || fileChooserParams.getAcceptTypes().length <= 0) {
                    intent.setType("*/*");
                } else {
                    intent.setType(fileChooserParams.getAcceptTypes()[0]);
                }
                // Returning true means this app will answer valueCallback.
                MainActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // Older entry point whose callback takes a single Uri; it follows the same steps
                // as onShowFileChooser.
                Log.i("UPFILE", "in openFile Uri Callback has accept Type" + acceptType + "has capture" + capture);
                if (MainActivity.getFilePathCallback(MainActivity.this) != null) {
                    MainActivity.getFilePathCallback(MainActivity.this).onReceiveValue(null);
                }
                MainActivity.setFilePathCallback(MainActivity.this, valueCallback);
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                if (TextUtils.isEmpty(acceptType)) {
                    acceptType = "*/*";
                }
                intent.setType(acceptType);
                MainActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);

            }
        });
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are turned on only at API 21 and above; below that, only
            // setAcceptCookie applies.
            instance.setAcceptThirdPartyCookies(this.webView, true);
        }
        this.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final WebView.HitTestResult hitTestResult = MainActivity.getWebView(MainActivity.this).getHitTestResult();
                // Only image hits offer saving.
                if (hitTestResult.getType() != WebView.HitTestResult.IMAGE_TYPE && hitTestResult.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // Returning false leaves the long press to default handling; the true returned
                    // after the dialog is shown consumes it.
                    return false;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The address goes into a field before the thread starts, and the thread
                        // reads it back from there when it runs.
                        MainActivity.setPendingImageUrl(MainActivity.this, hitTestResult.getExtra());
                        // The download runs on a new thread because Android throws
                        // NetworkOnMainThreadException for network I/O on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.downloadImage(MainActivity.getPendingImageUrl(MainActivity.this));
                            }
                        }).start();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });
                builder.create().show();
                return true;
            }
        });
        WebSettings settings = this.webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size effectively uncapped.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates each directory inside app storage if absent.
        settings.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
        settings.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        this.webView.loadUrl(this.startUrl);
        // createInstance must come before CookieSyncManager.getInstance. Older levels sync through
        // it, while API 21 and above flush through CookieManager instead.
        CookieSyncManager.createInstance(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            instance.flush();
        }
    }

    private void onImageSaved(final File file) {
        // Called from the download thread, so the broadcast and the toast are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The media scan broadcast asks the system to index the new file so that gallery
                // apps can list it.
                MainActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                Toast.makeText(MainActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void askStoragePermissions() {
        // The result arrives through onRequestPermissionsResult.
        PermissionRequest.with(this).requestCode(this.permissionRequestCode).permissions(this.permissions).request();
    }

    private void saveBitmap(Bitmap bitmap) {
        // Images go to a myAlbum folder at the root of external storage; mkdir creates only that
        // one level when it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "myAlbum");
        if (!file.exists()) {
            file.mkdir();
        }
        // Named by the current time in milliseconds; for example, 1234567890123 gives
        // 1234567890123.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(file, fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            // Quality 100 is the highest JPEG quality, which also gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Reached only when no IOException was thrown while writing and flushing.
            onImageSaved(imageFile);
        } catch (IOException e) {
            // The failure toast is posted to the UI thread because this code runs on the download
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    public void downloadImage(String imageUrl) {
        try {
            // Runs on the worker thread. Any failure here ends in the catch below with a failure
            // toast: a malformed address, a scheme whose connection is not an HttpURLConnection so
            // the cast throws, or a network error.
            URLConnection connection = new URL(imageUrl).openConnection();
            // getContentLength opens the connection itself to read the headers, so the connect
            // call on the next line finds it already connected.
            int contentLength = ((HttpURLConnection) connection).getContentLength();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            // The length is unknown (-1) for chunked responses.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, contentLength > 0 ? contentLength : 8192);
            Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
            // decodeStream returns null when the bytes are not a decodable image; in that case
            // nothing is saved and no message is shown.
            if (bitmap != null) {
                saveBitmap(bitmap);
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri data;
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with another request code, or arriving when no picker is waiting, only reach
        // super.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && this.filePathCallback != null) {
            // A cancelled picker or a missing intent leaves data null, and the page then receives
            // null below.
            if (intent == null || resultCode != RESULT_OK) {
                data = null;
            } else {
                data = intent.getData();
            }
            if (data != null) {
                // FileUtils.getPath turns the picked Uri into a path string. When that string is
                // null or empty, the page is answered with null, as if the picker had been
                // cancelled.
                String path = FileUtils.getPath(this, data);
                if (!TextUtils.isEmpty(path)) {
                    Uri fromFile = Uri.fromFile(new File(path));
                    // The SDK level decides the shape of the answer: an array, as the
                    // onShowFileChooser callback takes, or a single Uri, as the openFileChooser
                    // callback takes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        this.filePathCallback.onReceiveValue(new Uri[]{fromFile});
                    } else {
                        this.filePathCallback.onReceiveValue(fromFile);
                    }
                    // Cleared so that the check in the chooser callbacks does not answer this
                    // request a second time.
                    this.filePathCallback = null;
                    return;
                }
            }
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses walk the page history first; counting toward exit starts only when there is
        // nothing left to go back to.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
        }
        backPressCount++;
        handleBackPress();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Must be set before initWebView, which loads this address.
        this.startUrl = "https://site.example/mobile/index.html";
        askStoragePermissions();
        initWebView();
    }

    @Override
    public void onDestroy() {
        // webView stays null if initWebView never assigned it; destroy frees the view's resources
        // before the activity goes away.
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest.handleResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The anonymous listeners above read and write the activity's private fields through these
     * static accessors.
     */
    public static ProgressBar getProgressBar(MainActivity mainActivity) {
        return mainActivity.progressBar;
    }

    public static ValueCallback getFilePathCallback(MainActivity mainActivity) {
        return mainActivity.filePathCallback;
    }

    /**
     * Returns the value it stored; every caller ignores it.
     */
    public static ValueCallback setFilePathCallback(MainActivity mainActivity, ValueCallback valueCallback) {
        mainActivity.filePathCallback = valueCallback;
        return valueCallback;
    }

    public static CustomWebView getWebView(MainActivity mainActivity) {
        return mainActivity.webView;
    }

    public static String getPendingImageUrl(MainActivity mainActivity) {
        return mainActivity.pendingImageUrl;
    }

    public static String setPendingImageUrl(MainActivity mainActivity, String imageUrl) {
        mainActivity.pendingImageUrl = imageUrl;
        return imageUrl;
    }

    /**
     * Post-decrement returns the count before lowering it: with the count at 1, it returns 1 and
     * leaves 0. The handler ignores the returned value.
     */
    public static int decrementBackPressCount() {
        return backPressCount--;
    }
}
