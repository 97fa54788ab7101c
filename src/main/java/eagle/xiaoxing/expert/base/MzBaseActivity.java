/*
 * Base activity that fixes the setup order for subclasses: onCreate sets the layout from
 * getLayoutId, binds ButterKnife views, then calls initData and afterInit, so both hooks can
 * already use bound fields. The binder is kept in a field and released in onDestroy.
 * toggleKeyboard gives every subclass one shared way to show or hide the soft keyboard.
 */
package eagle.xiaoxing.expert.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import eagle.xiaoxing.expert.util.LogUtil;

public abstract class MzBaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        afterInit();
    }

    public void toggleKeyboard(boolean show){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(show){
            LogUtil.log("打开软键盘");
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }else if(!show && imm.isActive()){
            View view = getWindow().peekDecorView();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public void afterInit(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

}
