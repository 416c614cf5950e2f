/*
 * Wraps an inflated progress bar and drives it with a ValueAnimator from 0 to 99 over 5000 ms.
 * start restarts the animation from zero, and stop cancels the animator and drops it.
 */
package com.leon.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.leon.base.R;

/**
 * Progress bar on the splash screen that fills while the start-up requests run.
 */
public class SplashProgressBarView extends FrameLayout {

    private final ProgressBar progress_bar;
    private ValueAnimator animator;

    public SplashProgressBarView(Context context) {
        this(context, null);
    }

    public SplashProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_splash_progressbar, this, true);
        progress_bar = findViewById(R.id.progress_bar);
    }

    /**
     * Fills to 99 over five seconds; leaving the splash screen ends it.
     */
    public void start() {
        // Cancelling any running animator first keeps two animators from writing to the bar at
        // once when start is called again.
        stop();
        animator = ValueAnimator.ofInt(0, 99);
        animator.setDuration(5000);
        // Each frame writes the animated int straight into the bar, so this animator never moves
        // the bar past 99.
        animator.addUpdateListener(animation -> progress_bar.setProgress((int) animation.getAnimatedValue()));
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field makes a repeated stop do nothing.
            animator = null;
        }
    }
}
