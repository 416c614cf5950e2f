// Replacement of the ShapeBlurView library (net.center.blurview) for this build.
package net.center.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows, blurred, what the views before it in its parent draw under its bounds (e.g. a snapshot
 * in an ImageView beneath it). The picture is taken at 1/4 scale and box-blurred twice with the
 * blur radius (dp).
 */
public class ShapeBlurView extends View {

    private static final int SCALE = 4;

    private float blurRadius = 10f;
    private boolean capturing;
    private Bitmap blurred;
    private final Rect dst = new Rect();

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Config build(Context context) {
        return new Config();
    }

    public void refreshView(Config config) {
        blurRadius = config.blurRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (capturing || !(getParent() instanceof ViewGroup) || getWidth() < SCALE || getHeight() < SCALE) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        int w = getWidth() / SCALE, h = getHeight() / SCALE;
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        blurred.eraseColor(0);
        Canvas c = new Canvas(blurred);
        c.scale(1f / SCALE, 1f / SCALE);
        c.translate(-getLeft(), -getTop());
        capturing = true;
        // Only earlier siblings in this parent are captured, unlike the library, which blurs what
        // the window shows behind the view.
        for (int i = 0; i < parent.indexOfChild(this); i++) {
            View below = parent.getChildAt(i);
            if (below.getVisibility() == VISIBLE) {
                c.save();
                c.translate(below.getLeft(), below.getTop());
                below.draw(c);
                c.restore();
            }
        }
        capturing = false;
        int radius = Math.max(1, Math.round(blurRadius * getResources().getDisplayMetrics().density / SCALE));
        boxBlur(blurred, radius);
        boxBlur(blurred, radius);
        dst.set(0, 0, getWidth(), getHeight());
        // Always drawn as a plain rectangle, though the library also offers rounded, circle and
        // oval shapes.
        canvas.drawBitmap(blurred, null, dst, null);
    }

    /** Two passes of a box blur (rows, then columns) with the given radius in pixels. */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPass(pixels, out, w, h, 1, w, radius);
        blurPass(out, pixels, h, w, w, 1, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its neighbours within radius along lines of length len. */
    private static void blurPass(int[] in, int[] out, int len, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /**
     * Settings handed to refreshView.
     */
    public static class Config {

        float blurRadius = 10f;

        public Config setBlurRadius(float blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }

    }

}
