/*
 * Animation listener that passes only the end of the slide-in on to the callback held by the start
 * listener, and only when a callback was given.
 */
package eagle.xiaoxing.expert.module.salon;

import android.view.animation.Animation;

class SlideEndListener implements Animation.AnimationListener {
    final  SlideStartListener outer;
    SlideEndListener(SlideStartListener outer){
        this.outer=outer;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        // 动画开始
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 动画结束
        if(outer.delegate!=null){
            outer.delegate.onSlideEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // 动画重复
    }
}
