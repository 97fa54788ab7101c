/*
 * Shows one web page in its own activity. start() puts a URL into an Intent extra under
 * "urlStringKey". onCreate configures the WebView, reads that extra back and schedules the load
 * 200 ms later on the main handler. If the extra is empty, the activity shows a toast and closes
 * before any load is scheduled.
 */
package eagle.xiaoxing.expert.module.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.task.TaskRunner;

public class WebViewActivity extends AppCompatActivity {

    /**
     * onCreate overwrites this whenever the activity has an Intent, so the value only survives
     * when getIntent() returns null, and then no load is scheduled.
     */
    private String url = "https://www.videoapp.example/static/extra/privacypolicy.html";
    private WebView webView;

    /**
     * 跳转至网页界面
     * @param context Context
     * @param url url
     */
    public static final void start(Context context,String url) {
        // Without a context or a non-empty URL there is nothing to open, so the call returns
        // without starting the activity.
        if (context == null || TextUtils.isEmpty(url))
            return;

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("urlStringKey", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_page_view);

        // initWebView must run after setContentView, because it looks the WebView up in the layout
        // that was just inflated.
        initWebView();
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("urlStringKey");
            if (TextUtils.isEmpty(url)) {
                DialogUtils.showToast("链接地址为空");
                finish();
                return;
            }
            // Posting with a 200 ms delay makes loadUrl run after onCreate has returned, and it
            // reads the url field at that later moment.
            TaskRunner.getMainHandler().postDelayed(this::loadUrl,200);
        }

    }
    /**
     * 加载网页
     * */
    private void loadUrl(){
        // Relies on initWebView having found the view; webView stays null if the layout has no
        // view with that id.
        webView.loadUrl(url);
    }
    private void initWebView(){
        webView = findViewById(R.id.webView);
        // With no matching view, every setting below is skipped and webView is left null.
        if (webView == null)
            return;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //设置js可以调用window.open方法并打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        PageWebViewClient client = new PageWebViewClient();
        //webview设置
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放。
        webSettings.setSupportZoom(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        // The client overrides nothing, so link navigation keeps WebViewClient's default handling
        // inside this WebView instead of passing links to another app.
        webView.setWebViewClient(client);
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * An empty WebViewClient subclass whose only role is to be installed as the page client.
     */
    private static class PageWebViewClient extends WebViewClient {
    }

}
