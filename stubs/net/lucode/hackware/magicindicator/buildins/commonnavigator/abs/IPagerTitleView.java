// Replacement of the MagicIndicator library (net.lucode.hackware.magicindicator) for this build.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title; implementations are Views.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

}
