/*
 * Holds a single current flag, which is false unless it is set through the one-argument
 * constructor or setCurrent.
 */
package com.seldelin.zwslq.model;

public class ShortcutsDot {
    private boolean current;

    public ShortcutsDot(boolean current) {
        this.current = current;
    }

    public ShortcutsDot() {
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
