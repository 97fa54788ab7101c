// Stand-in for ZLoading 1.2.0 (com.zyao89:zloading): an ImageView that shows a spinning indicator
// while it is attached and visible. Its colour comes from setColorFilter, as in the library.
package com.zyao89.view.zloading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class ZLoadingView extends ImageView {

    /** One turn takes this long at a duration ratio of 1, as the library's ANIMATION_DURATION. */
    private static final long TURN_MILLIS = 1333;

    private SpinnerDrawable spinner;

    public ZLoadingView(Context context) {
        this(context, null);
    }

    public ZLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadingBuilder(Z_TYPE builder) {
        setLoadingBuilder(builder, 1d);
    }

    /** durationPercent scales the time of one turn (0.5 turns twice as fast). */
    public void setLoadingBuilder(Z_TYPE builder, double durationPercent) {
        // The builder type is ignored here: every kind draws the same two turning arcs, while the
        // library draws the animation of the chosen Z_TYPE.
        if (spinner != null) {
            spinner.animator.cancel();
        }
        spinner = new SpinnerDrawable((long) (TURN_MILLIS * durationPercent));
        setImageDrawable(spinner);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (spinner != null) {
            spinner.animator.cancel();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (spinner == null) {
            return;
        }
        if (isAttachedToWindow() && isShown()) {
            if (!spinner.animator.isStarted()) {
                spinner.animator.start();
            }
        } else {
            spinner.animator.cancel();
        }
    }

    /** Two opposite arcs turning around the centre. */
    private static class SpinnerDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
        private float angle;

        SpinnerDrawable(long turnMillis) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(0xFFFFFFFF);
            animator.setDuration(Math.max(1, turnMillis));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    angle = (Float) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
        }

        @Override
        public void draw(Canvas canvas) {
            float size = Math.min(getBounds().width(), getBounds().height());
            float stroke = size / 10f;
            paint.setStrokeWidth(stroke);
            oval.set(getBounds().centerX() - size / 2 + stroke, getBounds().centerY() - size / 2 + stroke,
                    getBounds().centerX() + size / 2 - stroke, getBounds().centerY() + size / 2 - stroke);
            canvas.drawArc(oval, angle, 120, false, paint);
            canvas.drawArc(oval, angle + 180, 120, false, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return 96;
        }

        @Override
        public int getIntrinsicHeight() {
            return 96;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
