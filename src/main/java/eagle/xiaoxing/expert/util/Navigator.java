/*
 * Central launcher for the app's screens: most methods build an Intent carrying named string, int
 * or boolean extras and start the target activity. Methods taking a MzBaseActivity start from that
 * activity, two of them for a result with a fixed request code the caller must match in
 * onActivityResult. Methods with no activity argument start from the application context and
 * therefore add FLAG_ACTIVITY_NEW_TASK, which the platform requires outside an activity. The extra
 * keys must match what each target screen reads.
 */
package eagle.xiaoxing.expert.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.Gson;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.live.LiveRoomActivity;
import eagle.xiaoxing.expert.module.common.BrowserActivity;
import eagle.xiaoxing.expert.module.common.LocalPlayerActivity;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.sign.SignStartActivity;
import eagle.xiaoxing.expert.module.user.AccountActivity;
import eagle.xiaoxing.expert.module.video.VideoDetailActivity;
import eagle.xiaoxing.expert.weibo.WeiboActivity;

import java.util.Map;

public class Navigator {

    /**
     * Launches the implicit crop action on uri as a square 1:1 crop scaled to 300x300 JPEG, asking
     * for output in a fixed file small.jpg at the external storage root; the returned Uri lets the
     * caller read that file once the result with request code 202 arrives.
     */
    public static Uri cropImage(MzBaseActivity fromActivity, Uri uri)
    {
        //调用系统中自带的图片剪裁
        Intent intent=new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);		//输出图片的宽度比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);		//输出图片的宽度
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true); 	//return-data=true传递的为缩略图，小内存适用
        Uri uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        fromActivity.startActivityForResult(intent,202); 	//参数2用于裁剪后在onActivityResult回调中识别出图片来源
        return uritempFile;
    }

    public static void openVideoDetail(MzBaseActivity fromActivity, int pk, String vid, String playlist, boolean fromMoker){
        Intent it = new Intent(fromActivity, VideoDetailActivity.class);
        it.putExtra("pk", pk);
        it.putExtra("vid", vid);
        it.putExtra("playlist", playlist);
        it.putExtra("fromMoker", fromMoker);
        fromActivity.startActivity(it);
    }

    public static void openMain(String data){
        Context context = MzApplication.getAppContext();
        Intent it = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with NEW_TASK clears any activities above an existing MainActivity in
        // its task instead of stacking another copy; the notice extra is added only for non-empty
        // data.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(data != null && data.length() > 0){
            it.putExtra("notice", data);
        }
        context.startActivity(it);
    }

    public static void openLocalPlayer(MzBaseActivity fromActivity, String filePath){
        Intent it = new Intent(fromActivity, LocalPlayerActivity.class);
        it.putExtra("filePath", filePath);
        fromActivity.startActivity(it);
    }

    public static void openLiveRoom(MzBaseActivity fromActivity, String rid){
        Intent it = new Intent(fromActivity, LiveRoomActivity.class);
        it.putExtra("rid", rid);
        fromActivity.startActivity(it);
    }

    public static void openBrowser(MzBaseActivity fromActivity, String url, String title, boolean hideShare){
        Intent it = new Intent(fromActivity, BrowserActivity.class);
        it.putExtra("url", url);
        it.putExtra("title", title);
        it.putExtra("hideShare",hideShare);
        // Request code 99 identifies the browser's result in the caller's onActivityResult.
        fromActivity.startActivityForResult(it,99);
    }

    public static void openAccount(){
        Context context = MzApplication.getAppContext();
        Intent it = new Intent(context, AccountActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    public static void openWeibo(ShareData data){
        Context context = MzApplication.getAppContext();
        Intent it = new Intent(context, WeiboActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ShareData crosses the Intent as a Gson JSON string, so the receiving screen has to parse
        // it back into a compatible type.
        it.putExtra("share",new Gson().toJson(data));
        context.startActivity(it);
    }

    public static void openSignStart(){
        Context context = MzApplication.getAppContext();
        Intent it = new Intent(context, SignStartActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    public static void openMarket(MzBaseActivity fromActivity){
        // The market scheme asks the device's app store to open the listing for this app's own
        // package name.
        Uri uri = Uri.parse("market://details?id=" + MzApplication.getInstance().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        fromActivity.startActivity(intent);
    }

    public static void startActivity(MzBaseActivity fromActivity, Class<?> cls){
        Intent it = new Intent(fromActivity, cls);
        fromActivity.startActivity(it);
    }

    /**
     * Each map value is added as a String extra under its key; maps must be non-null, and an empty
     * map starts cls with no extras.
     */
    public static void startActivityWithExtras(MzBaseActivity fromActivity, Class<?> cls, Map<String,String> maps){
        Intent it = new Intent(fromActivity, cls);
        for(String key : maps.keySet()){
            it.putExtra(key,maps.get(key));
        }
        fromActivity.startActivity(it);
    }

}
