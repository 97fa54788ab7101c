/*
 * Launch screen that forwards at once to either the sign-start flow or the main screen and then
 * finishes itself.
 */
package eagle.xiaoxing.expert.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.util.Navigator;

public class SplashActivity extends AppCompatActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        Intent intent = getIntent();
        // Android sets FLAG_ACTIVITY_BROUGHT_TO_FRONT when the app's task is already running, so
        // the splash closes and the existing screens stay as they were.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        openNextPage();
    }

    private void openNextPage() {
        // A stored user state of -100 opens sign start; any other state opens main with an empty
        // argument. finish keeps the splash off the back stack.
        if (MzApplication.getUserData().getState() == -100) {
            Navigator.openSignStart();
        } else {
            Navigator.openMain("");
        }
        finish();
    }
}
