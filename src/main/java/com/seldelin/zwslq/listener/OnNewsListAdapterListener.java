/*
 * Callback interface that passes an integer position to onNewsListClick, its only method.
 */
package com.seldelin.zwslq.listener;

public interface OnNewsListAdapterListener {
    void onNewsListClick(int position);
}
