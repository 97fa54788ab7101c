package eagle.xiaoxing.expert.live.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;

public class ChargeListView extends ConstraintLayout {

    /**
     * Null after destroyWebView. Every method that touches it checks for null first, so calls made
     * after teardown are no-ops.
     */
    private WebView webView;

    public ChargeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.charge_list_view_layout, this, true);
        webView = (WebView) view.findViewById(R.id.charge_list_web_view);
        initWebSettings();
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void destroyWebView() {
        if (webView != null) {
            // Teardown order: blank the page, clear history, detach the view from its parent, and
            // only then destroy it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    // Hands weixin:// links to the WeChat app instead of loading them in the WebView
    private static class WeixinRedirectClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://")) {
                launchWeixin(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Lollipop and later deliver a request object. Forwarding its URL string means both
            // callback forms share the single prefix check above.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        /**
         * Repeats the prefix check, so it returns false for other schemes. An exception from
         * startActivity, such as ActivityNotFoundException when no app handles the scheme, is
         * printed and yields false. The caller ignores this result and returns true either way.
         */
        private boolean launchWeixin(String url) {
            try {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   // started from the application context
                    MzApplication.getAppContext().startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    private void initWebSettings() {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            // The loaded page gets JavaScript, automatic window opening, multiple windows and DOM
            // storage. Wide viewport together with overview mode fits the page to the view width.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            // The client is created here but only attached after the remaining settings are
            // applied, at setWebViewClient below.
            WebViewClient webViewClient = new WeixinRedirectClient();

            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);
            webView.setWebViewClient(webViewClient);

            webView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
