/*
 * EventBus payload saying whether a feedback submission succeeded, plus the message to show; both
 * values are fixed in the constructor.
 */
package com.leon.base.event;

/**
 * 意见反馈返回的事件
 */
public class FeedbackResultEvent {
    private boolean success;
    private String message;

    public FeedbackResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
