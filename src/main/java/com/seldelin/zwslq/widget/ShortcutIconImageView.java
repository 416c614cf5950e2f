/*
 * An image view that strips all tinting so an image shows its own colors. The view-level tint
 * list, tint mode and color filter are cleared at construction, before and after each image is
 * set, and after every drawable state change. The tint and color filter on the drawable itself are
 * cleared as well.
 */
package com.seldelin.zwslq.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

public class ShortcutIconImageView extends AppCompatImageView {

    public ShortcutIconImageView(Context context) {
        super(context);
        clearTintState();
    }

    public ShortcutIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearTintState();
    }

    public ShortcutIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearTintState();
    }

    @Override
    public void setImageResource(int resId) {
        // View-level tint is cleared first so it cannot be applied to the new image, and the
        // drawable's own tint is cleared afterwards.
        clearTintState();
        super.setImageResource(resId);
        clearDrawableTint();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        clearTintState();
        super.setImageDrawable(drawable);
        clearDrawableTint();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        clearTintState();
        super.setImageBitmap(bm);
        clearDrawableTint();
    }

    /**
     * State changes such as press or focus can re-apply tint, so tint is stripped again after the
     * superclass handles them.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        clearTintState();
        clearDrawableTint();
    }

    private void clearTintState() {
        ImageViewCompat.setImageTintList(this, null);
        ImageViewCompat.setImageTintMode(this, null);
        setColorFilter((ColorFilter)null);
    }

    private void clearDrawableTint() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // mutate gives this view its own drawable state, so clearing the tint does not change
            // other views that share the same drawable resource.
            drawable = drawable.mutate();
            DrawableCompat.setTintList(drawable, null);
            drawable.clearColorFilter();
        }
    }
}
