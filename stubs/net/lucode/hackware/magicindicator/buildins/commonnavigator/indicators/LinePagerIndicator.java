// Replacement of the MagicIndicator library (net.lucode.hackware.magicindicator) for this build.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line at the bottom under the current title, sliding with the pager.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the title's width. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line has the width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private int[] colors = {Color.BLACK};
    private List<Rect> titleBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only MODE_EXACTLY changes the width; any other value is drawn as MODE_MATCH_EDGE. This stub
     * lacks the library's wrap-content mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /** The line takes colors[position % colors.length]. */
    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titleBounds.size();
        if (count == 0 || colors.length == 0) {
            return;
        }
        Rect current = titleBounds.get(Math.min(position, count - 1));
        Rect next = titleBounds.get(Math.min(position + 1, count - 1));
        float centerX = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * positionOffset;
        float width = mode == MODE_EXACTLY ? lineWidth
                : current.width() + (next.width() - current.width()) * positionOffset;
        // The colour switches per page here, whereas the library blends between neighbouring
        // colours as the pager scrolls.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRect(centerX - width / 2, getHeight() - lineHeight, centerX + width / 2, getHeight(), paint);
    }

}
