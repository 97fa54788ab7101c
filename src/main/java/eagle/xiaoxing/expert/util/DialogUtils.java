package eagle.xiaoxing.expert.util;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Toast;

import com.zyao89.view.zloading.b_2;
import com.zyao89.view.zloading.d_2;

import eagle.xiaoxing.expert.application.MzApplication;

public class DialogUtils {

    /**
     * One Toast is reused, so a new message replaces the current one instead of queueing.
     */
    private static Toast toast = null;

    private static b_2 loadingDialog = null;

    public static void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(MzApplication.getAppContext(), message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Null, finishing or destroyed activities are ignored. The dialog is built once with the first
     * activity and reused until dismissLoading clears it.
     */
    public static void showLoading(Activity activity){

        if(activity == null){
            return;
        }

        if(!activity.isDestroyed() && !activity.isFinishing()){
            if(loadingDialog == null){
                loadingDialog = new b_2(activity);
                loadingDialog.k(d_2.LEAF_ROTATE);
                loadingDialog.l(MzApplication.getAppContext().getResources().getColor(com.zyao89.view.zloading.R.color.red_normal));
                loadingDialog.h("");
                loadingDialog.j(16);
                loadingDialog.i(Color.GRAY);
                loadingDialog.g(0.5d);
                loadingDialog.f(0);
            }
            loadingDialog.m();
        }
    }

    /**
     * Errors while dismissing are printed and swallowed. The reference is always cleared, so the
     * next showLoading builds a fresh dialog.
     */
    public static void dismissLoading(){
        if(loadingDialog != null){
            try {
                loadingDialog.d();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        loadingDialog = null;
    }

}
