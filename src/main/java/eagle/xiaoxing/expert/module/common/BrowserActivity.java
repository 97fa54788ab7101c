package eagle.xiaoxing.expert.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.util.LogUtil;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个简单的浏览器
 */

public class BrowserActivity extends MzBaseActivity implements ShareDialogFragment.DialogListener {

	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.titleText)
	TextView titleView;
	@BindView(R.id.share_button)
	ImageView shareButton;

	/**
	 * Both come from the intent. A null or empty title triggers the page-title fallback in
	 * onPageFinished and onClickShare.
	 */
	private String title, url;

	private WebViewClient webViewClient;

	/** The app's own sites (under the hosts setting, the server it names); only these get the token. */
	private static final String[] OWN_SITES = {"https://www.app.example/", "https://www.app-site.example/", "https://www.app-server.example/"};

	@Override
	public int getLayoutId() {
		return R.layout.activity_browser;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			title = intent.getStringExtra("title");
			url = intent.getStringExtra("url");
			// When the extra is absent, the default false keeps the share button visible.
			boolean hideShare = intent.getBooleanExtra("hideShare", false);
			if (hideShare) {
				shareButton.setVisibility(View.INVISIBLE);
			}
		}

		webViewClient = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					handleUrl(url);
				} catch (Exception ex) {
					return true;
				}
				return url.startsWith("object://");
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (title == null || title.isEmpty()) {
					titleView.setText(view.getTitle());
				}
			}
		};
		webView.setWebViewClient(webViewClient);

		WebSettings webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		// 设置JavaScript支持
		webSettings.setJavaScriptEnabled(true);

	}

	@Override
	public void afterInit() {
		titleView.setText(title);

		Map<String, String> extraHeaders = new HashMap<>();
		extraHeaders.put("User-Agent", SystemUtils.getUserAgent());
		// The break stops at the first matching entry, so the token header is added at most once.
		// A null url gets only the User-Agent header.
		for (String site : OWN_SITES) {
			if (url != null && url.startsWith(ApiClient.hostOf(site))) {
				extraHeaders.put("X-Token", MzApplication.getUserData().getToken());
				break;
			}
		}
		webView.loadUrl(url, extraHeaders);
	}

	private void handleUrl(String url) {
		LogUtil.log(url);
		if (url.startsWith("object://moker")) {
			String id = url.split("=")[1];
			Intent returnIntent = new Intent();
			returnIntent.putExtra("kind", 6);
			returnIntent.putExtra("s1", "0");
			returnIntent.putExtra("s2", id);
			setResult(99, returnIntent);
			finish();
		} else if (url.startsWith("object://video")) {
			String id = url.split("[=]")[1];
			Intent returnIntent = new Intent();
			returnIntent.putExtra("kind", 5);
			returnIntent.putExtra("s1", "0");
			returnIntent.putExtra("s2", id);
			setResult(99, returnIntent);
			finish();
		}
	}

	@OnClick(R.id.back_button)
	void onClickBack() {
		Intent returnIntent = new Intent();
		// Result code 0 with no extras sets this exit apart from the code-99 results that
		// handleUrl produces.
		setResult(0, returnIntent);
		finish();
	}

	@OnClick(R.id.share_button)
	void onClickShare() {
		if (!RepeatClickGuard.allowClick("share")) {
			return;
		}

		// Uses the same fallback as onPageFinished, so the shared text names whatever title the
		// bar shows when no title extra was given.
		String shareTitle = (title == null || title.isEmpty()) ? titleView.getText().toString() : title;
		ShareData shareData = new ShareData();
		shareData.setTitle(String.format(getResources().getString(R.string.share_invite_title), shareTitle));
		shareData.setInfo(String.format(getResources().getString(R.string.share_invite_info), shareTitle));
		shareData.setImageUrl(getResources().getString(R.string.share_image_url_debug));
		shareData.setUrl(url);

		ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance(shareData);
		dialogFragment.setListener(this);
		dialogFragment.show(getFragmentManager(), "ShareDialogFragment");
	}


	@Override
	public void onShareTo(int shareKind, ShareData shareData) {
		// Uses a key separate from "share", so the pick made in the dialog is guarded
		// independently of the button tap.
		if (!RepeatClickGuard.allowClick("startShare")) {
			return;
		}
		//准备分享
		ShareHelper.shareByKindSimple(shareKind, shareData);
	}
}
