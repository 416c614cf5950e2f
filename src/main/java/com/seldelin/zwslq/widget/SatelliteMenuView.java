/*
 * A floating menu made of a main button and four satellite buttons. Each tap on the main button
 * flips isMenuShow. Opening animates the four satellites out to fixed offsets with an overshoot,
 * and closing animates them back to zero translation. A satellite tap calls the matching
 * OnSatelliteMenuListener method if a listener is set, then calls menuMainClick, which flips the
 * open state again.
 */
package com.seldelin.zwslq.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnSatelliteMenuListener;

public class SatelliteMenuView extends FrameLayout {

    @BindView(R.id.menu_add_iv)
    ImageView menu_add_iv;
    @BindView(R.id.menu_folder_iv)
    ImageView menu_folder_iv;
    @BindView(R.id.menu_right_iv)
    ImageView menu_right_iv;
    @BindView(R.id.menu_left_iv)
    ImageView menu_left_iv;
    @BindView(R.id.menu_main_iv)
    ImageView menu_main_iv;

    /**
     * True while the satellites are spread out; it starts false, so the first main tap opens the
     * menu.
     */
    private boolean isMenuShow;
    /**
     * These fields hold only the most recent pair of animators; each moveView call replaces them.
     */
    private ObjectAnimator animatorX;
    private ObjectAnimator animatorY;

    private OnSatelliteMenuListener onSatelliteMenuListener;

    public SatelliteMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_satellite_menu, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.menu_add_iv)
    public void menuAddClick() {
        Log.d("menu_view", "menu add");
        if (this.onSatelliteMenuListener != null) {
            this.onSatelliteMenuListener.onMenuAdd();
        }
        // The toggle is called after the listener, so the listener runs before the satellites
        // start to move.
        menuMainClick();
    }

    @OnClick(R.id.menu_folder_iv)
    public void menuFolderClick() {
        Log.d("menu_view", "menu folder");
        if (this.onSatelliteMenuListener != null) {
            this.onSatelliteMenuListener.onMenuFolder();
        }
        menuMainClick();
    }

    @OnClick(R.id.menu_right_iv)
    public void menuRightClick() {
        Log.d("menu_view", "导出");
        if (this.onSatelliteMenuListener != null) {
            this.onSatelliteMenuListener.onMenuRight();
        }
        menuMainClick();
    }

    @OnClick(R.id.menu_left_iv)
    public void menuLeftClick() {
        Log.d("menu_view", "导入");
        if (this.onSatelliteMenuListener != null) {
            this.onSatelliteMenuListener.onMenuLeft();
        }
        menuMainClick();
    }

    @OnClick(R.id.menu_main_iv)
    public void menuMainClick() {
        isMenuShow = !isMenuShow;
        if (isMenuShow) {
            // Offsets are in pixels relative to each button's layout position. Add goes 200
            // straight up; folder goes 200 left and 100 up; right goes 200 left and 100 down; left
            // goes 200 straight down.
            moveView(menu_add_iv, 0, -200, true);
            moveView(menu_folder_iv, -200, -100, true);
            moveView(menu_right_iv, -200, 100, true);
            moveView(menu_left_iv, 0, 200, true);
        } else {
            // Each button returns to zero translation, its layout position.
            moveView(menu_add_iv, 0, 0, false);
            moveView(menu_folder_iv, 0, 0, false);
            moveView(menu_right_iv, 0, 0, false);
            moveView(menu_left_iv, 0, 0, false);
        }
    }

    private void moveView(View view, float x, float y, boolean isShow) {
        // Only an end value is given, so each animation starts from the view's current
        // translation. A toggle made mid-animation therefore continues from where the button is.
        animatorX = ObjectAnimator.ofFloat(view, "translationX", x);
        animatorY = ObjectAnimator.ofFloat(view, "translationY", y);

        animatorX.setDuration(250);
        animatorY.setDuration(250);
        // Only opening overshoots past the target and settles back; closing keeps the animator's
        // default easing.
        if (isShow) {
            animatorX.setInterpolator(new OvershootInterpolator());
            animatorY.setInterpolator(new OvershootInterpolator());
        }

        animatorX.start();
        animatorY.start();
    }

    public void setOnSatelliteMenuListener(OnSatelliteMenuListener onSatelliteMenuListener) {
        this.onSatelliteMenuListener = onSatelliteMenuListener;
    }
}
