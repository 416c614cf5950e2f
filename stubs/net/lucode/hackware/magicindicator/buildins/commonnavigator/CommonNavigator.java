// Replacement of the MagicIndicator library (net.lucode.hackware.magicindicator) for this build.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of the adapter's titles with its indicator laid over the row.
 * The selected title is marked and scrolled into the middle.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final FrameLayout container;
    private final LinearLayout titleRow;
    private IPagerIndicator indicator;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        container = new FrameLayout(context);
        titleRow = new LinearLayout(context);
        container.addView(titleRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleRow.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (indicator != null) {
                    List<Rect> bounds = new ArrayList<>();
                    for (int i = 0; i < titleRow.getChildCount(); i++) {
                        View title = titleRow.getChildAt(i);
                        bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
                    }
                    indicator.onPositionDataProvide(bounds);
                    indicator.onPageScrolled(selectedIndex, 0);
                }
                scrollToTitle(false);
            }
        });
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleRow.removeAllViews();
        if (indicator != null) {
            container.removeView((View) indicator);
            indicator = null;
        }
        if (adapter == null) {
            return;
        }
        // Titles are built once here, and later changes to the adapter are never picked up; the
        // library's adapter can notify the navigator to rebuild.
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleRow.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            container.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(selectedIndex, Math.max(0, titleRow.getChildCount() - 1)));
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        int count = titleRow.getChildCount();
        for (int i = 0; i < count; i++) {
            // Titles get only selected and deselected calls in this stub, not the library's enter
            // and leave callbacks with a progress fraction during a scroll.
            IPagerTitleView title = (IPagerTitleView) titleRow.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        onPageScrolled(position, 0);
        scrollToTitle(true);
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    private void scrollToTitle(boolean smooth) {
        View title = titleRow.getChildAt(selectedIndex);
        if (title == null || scrollView.getWidth() == 0) {
            return;
        }
        int x = title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

}
