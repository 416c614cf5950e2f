/*
 * Event that carries the list position of the bookmark entry to remove.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 书签列表删除事件
 */
public class BookMarkerRemoveEvent {

    private final int position;

    public BookMarkerRemoveEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
