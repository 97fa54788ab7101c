/*
 * Shows the explore tab as a web page and lets that page drive native navigation. loadPage builds
 * the page URL from the build type, the user's token and the user agent, and sends the token and
 * user agent again as headers. It also registers JsBridge under the name "jsListener", and the
 * page script calls bridge methods to open search, banners, channels, Mokers and packages. A
 * purchase starts in onClickBuyProgram, which saves the price and shows ChannelBuyDialogFragment
 * with this fragment as listener. Confirming calls onBuyChannel, which places the order, reloads
 * the page and lowers the stored balance.
 */
package eagle.xiaoxing.expert.module.explore;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.home.PackageVideosActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.widget.ChannelBuyDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class ExploreFragment extends MzBaseFragment implements ChannelBuyDialogFragment.DialogListener {

    @BindView(R.id.exploreWebView)
    WebView mainView;

    private WebViewClient webViewClient;
    /**
     * Price of the channel most recently offered through onClickBuyProgram. onBuyChannel subtracts
     * it from the balance, so it has to be set before the dialog confirms.
     */
    private float buyPrice = 0;
    private ExploreFragment.JsBridge jsBridge;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true makes the WebView drop every link navigation the page starts, so
                // the page moves on only through the bridge or through loadPage.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };

        jsBridge = new JsBridge(getActivity());
        mainView.setWebViewClient(webViewClient);
        //webview自带的设置策略
        WebSettings settings = mainView.getSettings();
        settings.setDomStorageEnabled(true);
        // JavaScript has to be on for the page to call the jsListener methods.
        settings.setJavaScriptEnabled(true);

        loadPage();
    }

    @Override
    public void onShow(boolean isFirstTime) {

    }

    private void loadPage(){
        String host;
        // Debuggable builds load the page from a different host than release builds.
        if (SystemUtils.isDebuggable()) {
            host = "t.videoapp.example";
        } else {
            host = "www.videoapp.example";
        }

        String token = MzApplication.getUserData().getToken();
        String ua = SystemUtils.getUserAgent();
        int device = 1;
        // device is always 1 here. The token and user agent go into the query string and are also
        // sent as headers on this request.
        String url = "https://" + host + "/inapp/exploreTab/index.html?" + "X-TOKEN=" + token
                + "&X-CLIENT=" + ua + "&device=" + device;
        Map<String,String> map = new HashMap<>();
        map.put("User-Agent", SystemUtils.getUserAgent());
        map.put("X-Token", MzApplication.getUserData().getToken());
        mainView.loadUrl(url, map);

        // Registered on every loadPage call, including the reload after a purchase, always under
        // the same name "jsListener".
        mainView.addJavascriptInterface(jsBridge, "jsListener");
    }

    @Override
    public void onBuyChannel(String cid) {
        // The new balance is worked out before the request, from the price saved when the dialog
        // opened. With 50 in the account and buyPrice 12, 38 is stored, and it is stored only in
        // onDataReceived.
        final float money = MzApplication.getUserData().getMoney() - buyPrice;
        ApiClient.getApiRequester().createOrder("channel", cid)
                .enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        ExploreFragment.this.loadPage();
                        MzApplication.getUserData().setMoney(money);
                    }
                });
    }

    @Override
    public void onDeposit() {
        // When allowClick treats this as a repeat tap under the key "onDeposit", the tap is
        // ignored and the account screen is not opened.
        if (!RepeatClickGuard.allowClick("onDeposit")) {
            return;
        }
        Navigator.openAccount();
    }

    private class JsBridge {

        public JsBridge(Context context) {

        }

        @JavascriptInterface
        public void onClickSearch() {
            if (!RepeatClickGuard.allowClick("explore_search")) {
                return;
            }
            // Assumes the host is MainActivity; the cast fails for any other activity.
            MainActivity activity = (MainActivity) getActivity();
            SearchFragment fragment = SearchFragment.newInstance();
            activity.pushFragment(fragment);
            activity.toggleKeyboard(true);
        }

        @JavascriptInterface
        public void onClickBanner(int kind, String key, String list, String title) {
            if (!RepeatClickGuard.allowClick("select_banner")) {
                return;
            }
            MainActivity activity = (MainActivity) getActivity();
            activity.openNotice(kind, key, list, title);

        }

        @JavascriptInterface
        public void onClickAllHot() {
            if (!RepeatClickGuard.allowClick("select_part")) {
                return;
            }
            MainActivity activity = (MainActivity) getActivity();
            MokerPartFragment fragment = MokerPartFragment.newInstance(1,"全部");
            activity.pushFragment(fragment);
        }

        @JavascriptInterface
        public void onClickMoker(String mid) {
            if (!RepeatClickGuard.allowClick("select_moker")) {
                return;
            }
            MainActivity activity = (MainActivity) getActivity();
            MokerActivity.start(activity,mid);
        }

        @JavascriptInterface
        public void onClickProgram(String cid, String title) {
            if (!RepeatClickGuard.allowClick("select_channel")) {
                return;
            }
            ChannelFragment fragment = ChannelFragment.newInstance(cid, title);
            // A channel opens as a pushed fragment in MainActivity, or as a shown fragment in
            // MokerActivity, the only two hosts this code handles.
            if (getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.pushFragment(fragment);
            } else {
                MokerActivity activity = (MokerActivity) getActivity();
                activity.showFragment(fragment);
            }
        }

        @JavascriptInterface
        public void onClickBuyProgram(String cid, float price) {
            if (!RepeatClickGuard.allowClick("onBuyChannel")) {
                return;
            }
            // Saved here for onBuyChannel, which runs later when the dialog confirms the purchase.
            buyPrice = price;
            ChannelBuyDialogFragment dialogFragment = ChannelBuyDialogFragment.newInstance(cid, price, MzApplication.getUserData().getMoney());
            dialogFragment.setChannelBuyDialogListener(ExploreFragment.this);
            dialogFragment.show(getFragmentManager(), "ChannelBuyDialogFragment");

        }

        @JavascriptInterface
        public void onClickPackage(int pk, String title) {
            MainActivity activity = (MainActivity) getActivity();
            Map<String, String> params = new HashMap<>();
            // The package key is passed as a string extra, so pk 7 is sent as "7".
            params.put("pk", pk + "");
            params.put("title", title);
            eagle.xiaoxing.expert.util.Navigator.startActivityWithExtras(activity, PackageVideosActivity.class, params);
        }
    }
}
