package com.leon.base.listener;

/**
 * Two-way choice callback; onConfirm carries an int value, onCancel carries nothing.
 */
public interface OnYesNoListener {

    void onConfirm(int data);

    void onCancel();
}
