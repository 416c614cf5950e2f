/*
 * Immutable event that holds one BFile, fixed in a final field by the constructor and read back
 * through getbFile.
 */
package com.seldelin.zwslq.event;

import com.leon.base.browser.model.BFile;

/**
 * @Description 历史文件夹点击事件
 */
public class HistoryFolderClickEvent {

    private final BFile bFile;

    public HistoryFolderClickEvent(BFile bFile) {
        this.bFile = bFile;
    }

    public BFile getbFile() {
        return bFile;
    }

}
