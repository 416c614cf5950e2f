// Replacement of the NiceImageView library (com.shehuan.niv) for this build.
package com.shehuan.niv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to rounded corners. The radius comes from the layout's corner_radius
 * attribute where the app declares one, else it is 4dp.
 */
public class NiceImageView extends ImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float cornerRadius;

    public NiceImageView(Context context) {
        this(context, null);
    }

    /**
     * Only corner_radius is read; the library's circle, border and mask attributes are ignored.
     */
    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = 4 * context.getResources().getDisplayMetrics().density;
        int attr = context.getResources().getIdentifier("corner_radius", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            radius = a.getDimension(0, radius);
            a.recycle();
        }
        cornerRadius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }

}
