/*
 * Keeps one shared Toast and one shared loading dialog in static fields, so repeated calls reuse
 * them instead of stacking new ones. showLoading creates the dialog lazily for the given activity
 * and shows it; dismissLoading dismisses it and clears the field, so the next showLoading builds a
 * fresh dialog bound to whichever activity is passed then.
 */
package eagle.xiaoxing.expert.util;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Toast;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;

public class DialogUtils {

    private static Toast toast = null;

    private static ZLoadingDialog loadingDialog = null;

    public static void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(MzApplication.getAppContext(), message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void showLoading(Activity activity){

        if(activity == null){
            return;
        }

        // The dialog is shown only while the activity is alive, because its window belongs to that
        // activity.
        if(!activity.isDestroyed() && !activity.isFinishing()){
            if(loadingDialog == null){
                loadingDialog = new ZLoadingDialog(activity);
                loadingDialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE);
                loadingDialog.setLoadingColor(MzApplication.getAppContext().getResources().getColor(R.color.red_normal));
                loadingDialog.setHintText("");
                loadingDialog.setHintTextSize(16);
                loadingDialog.setHintTextColor(Color.GRAY);
                loadingDialog.setDurationTime(0.5d);
                loadingDialog.setDialogBackgroundColor(Color.TRANSPARENT);
            }
            loadingDialog.show();
        }
    }

    public static void dismissLoading(){
        if(loadingDialog != null){
            try {
                loadingDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        loadingDialog = null;
    }

}
