package info.cd120.mobilenurse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 内容自适应的webview
 */
public class AutoWebView extends WebView {
    public AutoWebView(Context context) {
        super(context);
    }

    public AutoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new PageLoadClient());
    }

    public AutoWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This constructor and the two-argument one install the client that re-measures after loading.
        // The one-argument constructor keeps the default client.
        setWebViewClient(new PageLoadClient());
    }

    /**
     * 设置webview页面加载完成后所采取的策略
     * 主要作用是重新测量尺寸
     * 因为在onPageFinished之前测量时 webView并没有请求到对应大小的资源
     * 执行完onPageFinished之后 webview已经请求到目标大小的资源 此时进行一次新的测量 宽高会自适应资源尺寸
     */
    class PageLoadClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both specs are unspecified, so the measured size follows the loaded content rather
            // than the parent's limits.
            view.measure(MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
        }
    }
}
