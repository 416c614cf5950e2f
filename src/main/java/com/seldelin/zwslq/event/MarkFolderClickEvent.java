/*
 * Event that holds one BFile, given to the constructor and replaceable later through setbFile
 * because the field is not final.
 */
package com.seldelin.zwslq.event;

import com.leon.base.browser.model.BFile;

/**
 * @Description 标记文件夹点击事件
 */
public class MarkFolderClickEvent {

    private BFile bFile;

    public MarkFolderClickEvent(BFile bFile) {
        this.bFile = bFile;
    }

    public BFile getbFile() {
        return bFile;
    }

    public void setbFile(BFile bFile) {
        this.bFile = bFile;
    }

}
