package com.seldelin.zwslq;

import android.graphics.Bitmap;

import com.leon.base.base.BaseApp;

/**
 * The browser's application: holds the home snapshot that the shortcuts page shows behind itself
 * and whether a browser screen is open.
 */
public class App extends BaseApp {

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static App app;

    private Bitmap homeBitmap;
    private boolean browserRunning;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public void addHomeBitmap(Bitmap bitmap) {
        // Only the reference is kept. removeHomeBitmap drops it, so the bitmap can be freed once
        // nothing else holds it.
        homeBitmap = bitmap;
    }

    public Bitmap getHomeBitmap() {
        return homeBitmap;
    }

    public void removeHomeBitmap() {
        homeBitmap = null;
    }

    public void setBrowserRunning(boolean browserRunning) {
        this.browserRunning = browserRunning;
    }

    public boolean isBrowserRunning() {
        return browserRunning;
    }
}
