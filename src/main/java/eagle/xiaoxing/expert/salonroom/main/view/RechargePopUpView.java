package eagle.xiaoxing.expert.salonroom.main.view;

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

public class RechargePopUpView extends ConstraintLayout {

    private ConstraintLayout backgroundLayout;
    private ConstraintLayout dialogLayout;

    private WebView webView;

    public RechargePopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the returned view is this layout itself and the lookup searches
        // the freshly inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_recharge_pop_up, this, true);
        webView = rootView.findViewById(R.id.web_view__charge_page);

        configureWebView();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Does nothing once releaseWebView has nulled the field, so loading after release is silently
     * ignored.
     */
    public void loadPage(String address) {
        if (webView != null) {
            webView.loadUrl(address);
        }
    }

    public void releaseWebView() {
        if (webView != null) {
            // Blanks the current page before the history is cleared and the view is detached and
            // destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // After clearing history, the next line detaches the WebView from its parent, which
            // must be a ViewGroup, before destroy runs on a detached view.
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field makes every later loadPage or releaseWebView call a no-op.
            webView = null;
        }
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /**
     * Besides configuring the WebView, this also wires the background and dialog click handlers,
     * so it must run after inflation.
     */
    private void configureWebView() {
        backgroundLayout = findViewById(R.id.constraint_layout__pop_up_background);
        backgroundLayout.setOnClickListener(this::onBackgroundClick);

        dialogLayout = findViewById(R.id.constraint_layout__pop_up_dialog_container);
        dialogLayout.setOnClickListener(v -> {});

        // Guards against a layout without the web view id; the click handlers above are set either
        // way.
        if (webView != null) {
            // 启用JavaScript并设置页面显示方式
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            // 设置WebViewClient
            RechargeWebViewClient webViewClient = new RechargeWebViewClient();
            // 设置默认字符集
            webSettings.setDefaultTextEncodingName("utf-8");
            // 设置允许访问文件数据
            webSettings.setAllowFileAccess(true);
            // 支持縮放
            webSettings.setBuiltInZoomControls(true);
            // 设置使用宽视口
            webSettings.setUseWideViewPort(true);
            // 设置允许缩放
            webSettings.setSupportZoom(true);
            // 应用可以有缓存
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
            webSettings.setDomStorageEnabled(true);// 启用DOM存储
            webView.setWebViewClient(webViewClient);
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    private void onBackgroundClick(View v) {
        hide();
    }

    private static class RechargeWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://")) {
                openWeixinLink(url);
                return true;
            }
            // Any other URL gets the default handling, which lets the WebView load it in place.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        /**
         * Returns true only when startActivity succeeds; the scheme is checked again here even
         * though the caller already did so.
         */
        private boolean openWeixinLink(String url) {
            boolean ret = false;
            try {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // Without this flag, startActivity from a non-activity context throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   // started from the application context
                    MzApplication.getAppContext().startActivity(intent);
                    ret = true;
                }
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
            return ret;
        }
    }
}
