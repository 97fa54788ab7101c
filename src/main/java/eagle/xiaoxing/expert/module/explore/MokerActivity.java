/*
 * Hosts a MokerFragment for one moker id taken from the intent, and hands a chosen video back to a
 * calling VideoDetailActivity. start opens it and initData places the fragment in R.id.frame.
 * showFragment and hideFragment layer another page over that fragment and take it off again, and
 * cancelAndFinish or finishWithVideo end the activity. The fragment field is set in initData, so
 * the layering calls depend on initData having run first.
 */
package eagle.xiaoxing.expert.module.explore;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.module.video.VideoDetailActivity;
import eagle.xiaoxing.expert.util.Navigator;

public class MokerActivity extends MzBaseActivity {
    /**
     * Opens the moker page of mid. A VideoDetailActivity starts it for result 100, so a video
     * picked here is played there.
     */
    public static void start(Activity from, String mid) {
        Intent intent = new Intent(from, MokerActivity.class);
        intent.putExtra("mid", mid);
        if (from instanceof VideoDetailActivity) {
            from.startActivityForResult(intent, 100);
        } else {
            from.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moker;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        // An intent without the extra leaves mid as an empty string. pk is passed as 0, so the
        // fragment's first detail request is made with those values.
        String mid="";
        if (intent.hasExtra("mid")){
            mid=intent.getStringExtra("mid");
        }
        fragment=MokerFragment.newInstance(0, mid);
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.replace(R.id.frame,fragment);
        transaction.commit();
    }
    private MokerFragment fragment;

    /**
     * f is added on top rather than replacing the moker fragment, so that fragment and its views
     * stay in place, only hidden, until hideFragment shows them again.
     */
    public void showFragment(MzBaseFragment f) {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.add(R.id.frame,f)
                .hide(fragment)
                .show(f)
                .commit();
    }

    /**
     * Reverses showFragment: f is hidden and removed, and the moker fragment is shown again.
     */
    public void hideFragment(MzBaseFragment f) {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.hide(f)
                .show(fragment)
                .remove(f)
                .commit();
    }

    @Override
    public void afterInit() {

    }

    public void cancelAndFinish(){
        Intent intent=new Intent();
        // Result code 0 equals Activity.RESULT_CANCELED, so a caller gets the cancel code with an
        // empty intent.
        setResult(0,intent);
        finish();
    }

    public void finishWithVideo(String vid,String pid){
        // Not started for a result: the video opens from here, and its moker button comes back.
        if (getCallingActivity() == null) {
            Navigator.openVideoDetail(this, 0, vid, pid, true);
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("vid",vid);
        intent.putExtra("playlist",pid);
        setResult(100,intent);
        finish();
    }
}
