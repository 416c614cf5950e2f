// Replacement of the MagicIndicator library (net.lucode.hackware.magicindicator) for this build.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Draws the mark under the titles; implementations are Views laid over the title row.
 */
public interface IPagerIndicator {

    /** Bounds of each title within the row, in page order. */
    void onPositionDataProvide(List<Rect> titleBounds);

    /** The pager shows position, shifted by offset (0..1) towards position + 1. */
    void onPageScrolled(int position, float positionOffset);

}
