/*
 * Carries no data, so its type alone is the whole message.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 历史标记文件夹视图删除事件
 */
public class HistoryFolderViewRemoveEvent {

    public HistoryFolderViewRemoveEvent() {

    }

}
