/*
 * Base fragment that caches its inflated root view, binds ButterKnife views to it, then runs
 * initData and afterViews, and tells subclasses through onShow when they become visible. firstLoad
 * is set true each time a view is created and cleared after the next onShow call, so onShow(true)
 * fires once per view creation and onShow(false) afterwards. onShow is driven by the enter
 * transition: at the end of the animator when one is given, otherwise right away.
 */
package eagle.xiaoxing.expert.base;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class MzBaseFragment extends Fragment {

    private View rootView;

    private boolean firstLoad;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once per fragment instance and handed back unchanged when
        // onCreateView runs again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        firstLoad = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        afterViews();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Exit transitions never trigger onShow.
        if (!enter) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        // A positive nextAnim is an animator resource id, and onShow waits for its end so
        // subclasses start work after the transition finishes. With 0, meaning no animation,
        // onShow runs at once and the default animator is returned.
        if (nextAnim > 0) {
            Animator animator =  AnimatorInflater.loadAnimator(this.getActivity(), nextAnim);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    onShow(firstLoad);
                    firstLoad = false;
                }
                @Override
                public void onAnimationCancel(Animator animator) {

                }
                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            return animator;
        } else {
            onShow(firstLoad);
            firstLoad = false;
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
    }

    public void onShow(boolean firstLoad) {

    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public void afterViews(){

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
