/*
 * Shows the privacy agreement page in a WebView inside a dialog the user cannot cancel, sized from
 * the display, and reports agree or disagree through resultCallback. PrivacyChromeClient feeds
 * load progress to animateProgress, which raises a target and steps the ProgressBar toward it with
 * ProgressRunnable ticks posted every 10 ms on a lazily created Handler. PrivacyWebViewClient
 * wires the buttons once the page finishes, and onDestroyView drops pending ticks and cached
 * views.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseDialogFragment;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PrivacyDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first getMHandler call; LazyKt.lazy without a mode synchronizes that
     * creation.
     */
    private final Lazy mHandler = LazyKt.lazy(HandlerFactory.INSTANCE);
    private HashMap viewCache;
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PrivacyDialog.class), "mHandler", "getMHandler()Landroid/os/Handler;"))};
    /**
     * Set by the host; while null, button clicks do nothing. Receives true for agree, false for
     * disagree.
     */
    private Function1<? super Boolean, Unit> resultCallback;
    /**
     * Target the bar steps toward; it is only raised, until a full bar resets it to 0.
     */
    private int progress;

    @Override
    protected int getLayoutId() {
        return 2131493090;
    }

    @Override
    protected void initData() {
        setCancelable(false);
        WebView webView = (WebView) _$_findCachedViewById(R.id.web);
        Intrinsics.checkExpressionValueIsNotNull(webView, "web");
        webView.setWebChromeClient(new PrivacyChromeClient(this));
        WebView webView2 = (WebView) _$_findCachedViewById(R.id.web);
        Intrinsics.checkExpressionValueIsNotNull(webView2, "web");
        // Both clients are set before loadUrl so the first progress and page-finished events reach
        // them.
        webView2.setWebViewClient(new PrivacyWebViewClient(this));
        ((WebView) _$_findCachedViewById(R.id.web)).loadUrl("https://static.example/agreement/privacy.html");
    }

    private final Handler getMHandler() {
        Lazy lazy = this.mHandler;
        KProperty property = delegatedProperties[0];
        return (Handler) lazy.getValue();
    }

    // Steps the bar towards the target progress and hides it once it is full.
    private final void animateProgress(int i) {
        // Example: bar 10, target 0, i = 40 sets the target to 40; a later i = 30 keeps 40.
        if (this.progress < i) {
            this.progress = i;
        }
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.pb);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb");
        int progress2 = progressBar.getProgress();
        ProgressBar progressBar2 = (ProgressBar) _$_findCachedViewById(R.id.pb);
        Intrinsics.checkExpressionValueIsNotNull(progressBar2, "pb");
        // A full bar is hidden and bar and target go back to 0 with no tick posted, ready for
        // another load.
        if (progress2 >= progressBar2.getMax()) {
            ProgressBar progressBar3 = (ProgressBar) _$_findCachedViewById(R.id.pb);
            Intrinsics.checkExpressionValueIsNotNull(progressBar3, "pb");
            progressBar3.setVisibility(View.GONE);
            this.progress = 0;
            ProgressBar progressBar4 = (ProgressBar) _$_findCachedViewById(R.id.pb);
            Intrinsics.checkExpressionValueIsNotNull(progressBar4, "pb");
            progressBar4.setProgress(0);
            return;
        }
        ProgressBar progressBar5 = (ProgressBar) _$_findCachedViewById(R.id.pb);
        Intrinsics.checkExpressionValueIsNotNull(progressBar5, "pb");
        progressBar5.setVisibility(View.VISIBLE);
        // At or past the target the chain stops; with target 40 from bar 10, ticks set 11, 12, …
        // 40 about 10 ms apart.
        if (progress2 >= this.progress) {
            return;
        }

        // Each tick carries the value read now and calls back into this method, so the steps form
        // a chain ended by the target check, a full bar or onDestroyView.
        getMHandler().postDelayed(new ProgressRunnable(this, progress2), 10);
    }

    /**
     * Looks each id up once in getView and keeps it in viewCache; before the view exists it
     * returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final void setResultCallback(Function1<? super Boolean, Unit> callback) {
        this.resultCallback = callback;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final Function1<Boolean, Unit> getResultCallback() {
        return (Function1<Boolean, Unit>) this.resultCallback;
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed first so no ProgressRunnable runs against the destroyed view.
        getMHandler().removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Cleared last so a recreated view is not served views from this one.
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        double d2 = (double) resources.getDisplayMetrics().widthPixels;
        Double.isNaN(d2);
        // Width is 84% and height 67% of the display, truncated: 1080 × 2340 pixels give 907 ×
        // 1567.
        int i = (int) (d2 * 0.84d);
        Resources resources2 = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "resources");
        double d3 = (double) resources2.getDisplayMetrics().heightPixels;
        Double.isNaN(d3);
        int i2 = (int) (d3 * 0.67d);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) dialog, "dialog!!");
            Window window = dialog.getWindow();
            if (window != null) {
                // A null dialog or window throws NullPointerException through Intrinsics.throwNpe.
                window.setLayout(i, i2);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static entry used by PrivacyChromeClient and ProgressRunnable to reach the private
     * animateProgress.
     */
    public static final void updateProgress(PrivacyDialog privacyDialog, int i) {
        privacyDialog.animateProgress(i);
    }
}
