/*
 * One-shot layout listener that slides the view up from one view-height below its place to its
 * final position over 250 ms.
 */
package eagle.xiaoxing.expert.module.salon;

import android.support.constraint.ConstraintLayout;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SlideStartListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ConstraintLayout animateView;
    final SlideInAnimator.SlideCallback delegate;
    SlideStartListener(ConstraintLayout animateView, SlideInAnimator.SlideCallback delegate){
        this.animateView=animateView;
        this.delegate=delegate;
    }
    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes do not restart the slide. The height is known
        // here because layout has run; for example, a 400 px view starts 400 px below its place.
        animateView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        TranslateAnimation slideUp=new TranslateAnimation(Animation.ABSOLUTE,0,Animation.ABSOLUTE,0,Animation.ABSOLUTE,animateView.getHeight(),Animation.ABSOLUTE,0);
        slideUp.setDuration(250);
        // Fill-after keeps the view at the end position once the animation finishes.
        slideUp.setFillAfter(true);
        slideUp.setAnimationListener(new SlideEndListener(this));
        animateView.startAnimation(slideUp);
    }
}
