/*
 * Immutable EventBus payload; FeedbackImgAdapter fills in the position at tap time.
 */
package com.leon.base.event;

/**
 * 意见反馈删除图片的事件，position为图片在列表中的位置
 */
public class RemoveImageEvent {
    private int position;

    public RemoveImageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
