// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer.SVGAImageView): an ImageView that "plays"
// its SVGADrawable by telling the callback set at the time it ends that it finished, a short while after the start.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    /** How long a stand-in animation lasts. */
    static final long PLAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, PLAY_MS);
    }
}
