/*
 * Shows a web page inside the app with a title bar, a progress bar and back and close buttons, and
 * lets the page pick an image from the camera or the gallery. The URL arrives in the "url" extra,
 * and pages on the API host get app code, channel and token query parameters before loading. A
 * WebViewClient turns internal-scheme links into app actions, and a WebChromeClient feeds
 * progress, title and file-chooser requests back to the activity. A file request stores the
 * WebView callback and shows a lazily built dialog; the picker's result or a cancel later answers
 * it through deliverFile.
 */
package info.cd120.mobilenurse.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.zhy.base.fileprovider.FileProvider7;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.annotation.Marker;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.data.ApiClient;
import info.cd120.mobilenurse.common.AppConfig;
import info.cd120.mobilenurse.common.StatusBarUtils;
import info.cd120.mobilenurse.view.FontIconView;
import info.cd120.utils.DensityUtils;
import info.cd120.utils.image.PickCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

@Marker
public final class GeneralWebActivity extends BaseActivity implements View.OnClickListener, PickCallback, info.cd120.utils.image.CancelListener {
    /**
     * Prefix of links the page uses to ask the app for an action; loads that start with it go to
     * handleUrl instead of being navigated to.
     */
    private final String innerBaseUrl = "nurseapp://inner.nurseapp.example";
    /**
     * The only internal path handleUrl acts on; it closes the activity.
     */
    private final String closePath = "/action/close";
    private ValueCallback<Uri> fileCallback;
    /**
     * Set by onShowFileChooser and cleared by deliverFile once answered, so each request is
     * answered at most once.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private HashMap<Integer, View> viewCache;

    /**
     * Built on first use by ImgDialogProvider and reused for every later file request.
     */
    private final Lazy mImgDialog = LazyKt.lazy(new ImgDialogProvider(this));

    /**
     * Lollipop and newer take an array, so a single Uri is wrapped and null passes through as
     * null. The callback is cleared after use, so a second delivery with nothing pending does
     * nothing.
     */
    private void deliverFile(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                this.filePathCallback = null;
            }
        } else {
            if (this.fileCallback != null) {
                this.fileCallback.onReceiveValue(uri);
                this.fileCallback = null;
            }
        }
    }

    /**
     * Static bridge that lets the listener classes in this package reach the private deliverFile.
     */
    public static final void deliverFileFor(GeneralWebActivity activity, Uri uri) {
        activity.deliverFile(uri);
    }

    /**
     * Highest page-load progress reported so far; the bar animates toward it, and it returns to
     * zero when the bar fills.
     */
    private int progress;

    /**
     * Moves the bar one step every 10 ms toward the target through ProgressUpdater, which calls
     * back here after each step. For example, a report of 30 with the bar at 0 queues steps to 1,
     * 2 … 30, then stops until a higher report arrives; once the bar reaches its maximum, it is
     * hidden and both the bar and the target go back to zero.
     */
    private void updateProgress(int progress) {
        ProgressBar pb = (ProgressBar) findCachedViewById(R.id.pb);

        // Lower values, such as the bar's own progress passed back by ProgressUpdater, never pull
        // the target down.
        if (this.progress < progress) {
            this.progress = progress;
        }

        // Checked before advancing, so the step that fills the bar leads to one more call, which
        // hides it.
        if (pb.getProgress() >= pb.getMax()) {
            pb.setVisibility(View.GONE);
            this.progress = 0;
            pb.setProgress(0);
            return;
        }
        pb.setVisibility(View.VISIBLE);

        // Advance the bar one step at a time until it reaches the reported progress.
        if (pb.getProgress() < this.progress) {
            // The runnable gets the bar's current value and sets the bar one higher.
            pb.postDelayed(new ProgressUpdater(this, pb.getProgress()), 10);
        }

    }

    public static final void updateProgressFor(GeneralWebActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    private void showImgDialog() {
        getMImgDialog().show();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarUtils.transparent(GeneralWebActivity.this);
        StatusBarUtils.setLightStatusBar(GeneralWebActivity.this, true);

        ConstraintLayout header = (ConstraintLayout) findCachedViewById(R.id.header);
        // With a transparent status bar the header would sit under it, so its top padding is the
        // status bar height where supported; the bottom gets 10 dp.
        header.setPadding(0, StatusBarUtils.isSupported() ? StatusBarUtils.getStatusBarHeight(GeneralWebActivity.this) : 0, 0, DensityUtils.dpToPx(this, 10));

        // The rounded background needs the header's width and height, so it is built in a posted
        // task rather than here.
        header.post(new HeaderBackgroundTask(this));

        ((FontIconView) findCachedViewById(R.id.back)).setOnClickListener(GeneralWebActivity.this);
        ((FontIconView) findCachedViewById(R.id.close)).setOnClickListener(GeneralWebActivity.this);

        initWebView();

    }

    /**
     * Only the path of an internal link is checked; the close path finishes the activity, and any
     * other path is ignored.
     */
    private void handleUrl(String url) {
        Uri uri = Uri.parse(url);
        String action = uri.getPath();
        uri.getQueryParameterNames();
        if (Objects.equals(action, closePath)) {
            finish();
        }
    }

    @Override
    public void onResult(String path) {
        // The picker gives a file path, which is turned into a content Uri the WebView can read.
        // When no Uri comes back, nothing is delivered and the request stays pending.
        Uri uri = FileProvider7.getUriForFile(this, new File(path));
        if (null != uri) {
            deliverFile(uri);
        }
    }

    @Override
    public void onCancel() {
        deliverFile(null);
    }

    public static final class GeneralWebLauncher {

        private GeneralWebLauncher() {
        }

        public void startWithUrl(Context context, String url) {
            Intent intent = new Intent(context, GeneralWebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        /**
         * The suffix is appended straight onto the API host URL, so the page also gets the query
         * parameters added in initWebView.
         */
        public void startWithSuffix(Context context, String suffix) {
            Intent intent = new Intent(context, GeneralWebActivity.class);
            intent.putExtra("url", ApiClient.instance.getHostUrl() + suffix);
            context.startActivity(intent);
        }
    }

    public static final GeneralWebLauncher Companion = new GeneralWebLauncher();

    private AlertDialog getMImgDialog() {
        Lazy lazy = this.mImgDialog;
        return (AlertDialog) lazy.getValue();
    }

    @Override
    public void onClick(View v) {
        WebView web = (WebView) findCachedViewById(R.id.web);
        switch (v.getId()) {
            case R.id.back:
                // Back walks the WebView history first and closes the activity only when there is
                // none; close always finishes.
                if (web.canGoBack()) {
                    web.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        WebView web = (WebView) findCachedViewById(R.id.web);
        if (web.canGoBack()) {
            web.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return 2131492901;
    }

    // Looks up views by id and caches them.
    public View findCachedViewById(int id) {
        // The map is created on the first lookup. A view that findViewById cannot find is stored
        // as null and looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    private void initWebView() {
        WebView web = (WebView) findCachedViewById(R.id.web);
        WebSettings settings = web.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // JavaScript and DOM storage are on, and the WebView may read files, but file URLs may not
        // read other files or content from other origins.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        // The platform user agent is kept, with the marker added after it.
        settings.setUserAgentString(settings.getUserAgentString() + " mobilenurse");

        web.setWebViewClient(new WebClient());
        web.setWebChromeClient(new ChromeClient());

        web.setDownloadListener(new DownloadListener(this));

        String url = getIntent().getStringExtra("url");
        // A missing or empty extra leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            // Pages on the API host get the app code, channel and token appended.
            if (url.startsWith(ApiClient.instance.getHostUrl())) {
                url += (url.indexOf("?") > 0 ? "&" : "?") + "appCode=" + AppConfig.appCode;
                Uri uri = Uri.parse(url);
                Set<String> args = uri.getQueryParameterNames();
                // After the step above, the URL always has a query, so the remaining parameters
                // join with "&", each only when the caller did not already supply it.
                if (!args.contains("channelCode")) {
                    url += "&channelCode=NURSE_ANDROID";
                }

                if (!args.contains("token")) {
                    url += "&token=" + UserSession.INSTANCE.getToken();
                }
            }

            web.loadUrl(url);
        }
    }


    private final class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The URL of the request object goes through the string overload, so both platform
            // paths share one rule.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs with the internal scheme are actions for the app itself.
            if (url.startsWith(innerBaseUrl)) {
                handleUrl(url);
                // Returning true keeps the WebView from loading the internal link.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load.
            handler.cancel();
        }
    }

    private final class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            updateProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            ((TextView) findCachedViewById(R.id.title_tv)).setText(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the app will answer the callback, which it does
            // once the picker reports a result or a cancel.
            GeneralWebActivity.this.filePathCallback = filePathCallback;
            showImgDialog();
            return true;
        }
    }
}
