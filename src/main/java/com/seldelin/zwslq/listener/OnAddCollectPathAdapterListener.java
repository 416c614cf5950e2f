/*
 * Callback interface that passes an integer position to onAddCollectPathSelect, its only method.
 */
package com.seldelin.zwslq.listener;

public interface OnAddCollectPathAdapterListener {
    void onAddCollectPathSelect(int position);
}
