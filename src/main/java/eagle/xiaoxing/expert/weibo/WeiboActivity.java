/*
 * Handles both share requests and Weibo SDK share results in one activity. onCreate installs the
 * SDK and registers a share handler before handleIntent examines the current intent. An intent
 * with a "share" extra carries ShareData as JSON; it is parsed and sent as a combined text, image
 * and webpage message from a background thread. Any other intent goes to the handler, which
 * reports the outcome through the three WbShareCallback methods, each of which logs and finishes
 * the activity. onNewIntent swaps in the new intent so that a result reaching a running instance
 * is routed the same way.
 */
package eagle.xiaoxing.expert.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.gson.Gson;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.LogUtil;
import eagle.xiaoxing.expert.entity.app.ShareData;

public class WeiboActivity extends Activity implements WbShareCallback {
	private WbShareHandler shareHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK must be installed and the handler registered before handleIntent runs, because
		// handleIntent may use shareHandler immediately within this same call.
		WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "direct_messages_write," +
				"follow_app_official_microblog,invitation_write,statuses_to_me_read"));
		shareHandler = new WbShareHandler(this);
		shareHandler.registerApp();
		handleIntent();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// handleIntent reads getIntent, so without setIntent the earlier share intent would be
		// parsed and shared again instead of handling the new one.
		setIntent(intent);
		handleIntent();
	}

	private void handleIntent() {
		Intent intent = this.getIntent();
		if (intent.hasExtra("share")) {
			String data = intent.getStringExtra("share");
			ShareData shareData = new Gson().fromJson(data, ShareData.class);
			shareToWeibo(shareData);
		} else {
			// An intent without a share extra is treated as the SDK returning a result, and
			// doResultIntent dispatches it to this activity's callback methods.
			shareHandler.doResultIntent(intent, this);
		}
	}

	@Override
	public void onWbShareCancel() {
		LogUtil.log("分享取消");
		finish();
	}

	@Override
	public void onWbShareSuccess() {
		LogUtil.log("分享成功");
		finish();
	}

	@Override
	public void onWbShareFail() {
		LogUtil.log("分享失败");
		finish();
	}

	public void shareToWeibo(final ShareData data) {
		// The image is downloaded over the network, so the work runs on a new thread rather than
		// the main thread, and shareMessage is also called from that thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WeiboMultiMessage message = new WeiboMultiMessage();
				// The image URL is passed through ApiClient.hostOf before download, and the one
				// bitmap serves as both the image object and the webpage thumbnail.
				Bitmap bitmap = FileUtils.getBitmapFromUrl(ApiClient.hostOf(data.getImageUrl()));
				message.textObject = createTextObject(data.getTitle(), data.getInfo(), data.getUrl());
				message.imageObject = createImageObject(bitmap);
				message.mediaObject = createWebpageObject(data.getTitle(), data.getInfo(), data.getUrl(), bitmap);
				shareHandler.shareMessage(message, true);
			}
		}).start();
	}

	public WebpageObject createWebpageObject(String title, String info, String url, Bitmap bitmap) {
		WebpageObject mediaObject = new WebpageObject();
		// A fresh GUID per call makes every shared webpage object distinct, and the title is
		// bracketed, so "News" becomes "[News]".
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = "[" + title + "]";
		mediaObject.description = info;
		// 设置缩略图
		mediaObject.setThumbImage(bitmap);
		mediaObject.actionUrl = url;
		mediaObject.defaultText = "";
		return mediaObject;
	}

	private TextObject createTextObject(String title, String info, String url) {
		TextObject textObject = new TextObject();
		textObject.text = info;
		textObject.title = title;
		textObject.actionUrl = url;
		return textObject;
	}

	private ImageObject createImageObject(Bitmap bitmap) {
		ImageObject mImageObject = new ImageObject();
		mImageObject.setImageObject(bitmap);
		return mImageObject;
	}
}
