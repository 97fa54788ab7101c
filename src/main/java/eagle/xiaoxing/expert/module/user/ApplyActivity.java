/*
 * Shows a static screen titled for creating the user's own program; its only action is the close
 * button, which finishes it with RESULT_CANCELED.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseActivity;

public class ApplyActivity extends MzBaseActivity {

    @BindView(R.id.tv_title)
    TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.act_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("创建我的节目");
    }

    @OnClick(R.id.iv_close)
    void closeActivity() {
        // An empty Intent is returned with the cancel code, so a caller that started this screen
        // for a result receives no extras.
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
