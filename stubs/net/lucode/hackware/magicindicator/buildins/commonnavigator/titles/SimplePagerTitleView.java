// Replacement of the MagicIndicator library (net.lucode.hackware.magicindicator) for this build.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title in the normal colour and size, switching to the selected colour and size (bold if
 * asked) while its page is selected.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private final float normalSize;
    private final float selectedSize;
    private final boolean selectedBold;
    private int normalColor;
    private int selectedColor;

    /**
     * @param normalSize   text size in sp while not selected
     * @param selectedSize text size in sp while selected
     * @param selectedBold bold while selected
     */
    public SimplePagerTitleView(Context context, float normalSize, float selectedSize, boolean selectedBold) {
        super(context, null);
        this.normalSize = normalSize;
        this.selectedSize = selectedSize;
        this.selectedBold = selectedBold;
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
        setTypeface(selectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
        setTypeface(Typeface.DEFAULT);
    }

}
