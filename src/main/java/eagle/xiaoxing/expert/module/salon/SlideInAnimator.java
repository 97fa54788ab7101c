/*
 * Starts a slide-up of a layout after its next layout pass, then reports the end through
 * SlideCallback; the constructor only registers the listener.
 */
package eagle.xiaoxing.expert.module.salon;

import android.support.constraint.ConstraintLayout;
import android.view.ViewTreeObserver;

public class SlideInAnimator {
    public interface SlideCallback{
        void onSlideEnd();
    }
    public SlideInAnimator(SlideCallback delegate,ConstraintLayout animateView){
        ViewTreeObserver treeObserver=animateView.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new SlideStartListener(animateView,delegate));
    }
}
