/*
 * Launches the app's start screen and walks it the way a user would, reporting each screen it
 * reaches. launch starts the launcher activity, then show settles and captures it, and again after
 * each requested click. settle runs the main looper and real time together, pushing newly started
 * activities onto the stack and popping finished ones. find and show both read the top of that
 * stack plus any dialogs still showing.
 */
package com.seldelin.zwslq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.leon.base.stub.BackendServer;
import com.leon.base.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app under Robolectric, the host here, the way a device would: the backend stand-in on a
 * free loopback port (Const.BASE_URL points at it), the manifest's launcher activity with its
 * Application, each started activity resumed in turn. Prints the screen and writes target/screen-N.png;
 * -Dclicks=id1,id2 clicks those views in order, as a touch screen would.
 * Run: mvn -q test -Dtest=AppLauncher [-Dclicks=confirm_tv]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Controllers of the live activities, newest first; peek() is the top screen and is the only
     * one kept resumed.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Number of screenshots written so far, so each show() writes the next numbered file, starting
     * at 1.
     */
    private int shots;

    @Test
    public void launch() throws Exception {
        // Port 0 lets the server take a free port, and the returned base URL is set before any
        // activity starts, so the first requests already go there.
        Const.BASE_URL = BackendServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show();
        // With no property, split returns a single empty string, which the blank check skips, so
        // only the first screen is shown.
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (name.trim().isEmpty()) continue;
            View view = find(name.trim());
            System.out.println("click " + name.trim() + (view == null ? ": no such view on this screen" : ""));
            // An unknown id is reported and no click happens, but the screen is still settled and
            // shown again.
            if (view != null) view.performClick();
            show();
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the intent's component name. asSubclass throws if that
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The current top is paused and stopped before the new one is set up, as happens when a
        // new activity covers it.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper and waits for the network until no new activity starts. */
    private void settle() throws Exception {
        // The loop ends only after 20 rounds in a row start no activity, which is about 2 s of
        // real time and 10 s of looper time. Each new start resets the count to 0.
        for (int quiet = 0; quiet < 20; ) {
            // The real sleep gives background network threads time to answer. idleFor then runs
            // the main-looper tasks due within the next 500 ms of looper time.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Activities the app started are queued on the shadow application, and each round
            // takes at most one of them.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                quiet = 0;
            } else {
                quiet++;
            }
            // Finished activities are destroyed from the top down, and the one uncovered is
            // started and resumed again. If every activity finishes, the stack ends empty and show
            // reports that the app closed.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().start().resume();
            }
        }
    }

    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        // getShownDialogs also returns dialogs that were shown and later dismissed, so only those
        // still showing are kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
        return shown;
    }

    private View find(String name) {
        Activity top = stack.peek().get();
        int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
        List<Dialog> shown = dialogs();
        // Showing dialogs are searched newest first, so a view in a dialog wins over a view with
        // the same id in the activity beneath it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).getWindow().getDecorView().findViewById(id);
            if (v != null) return v;
        }
        return top.getWindow().getDecorView().findViewById(id);
    }

    private void show() throws Exception {
        settle();
        if (stack.isEmpty()) {
            System.out.println("screen: none (the app closed)");
            return;
        }
        Activity top = stack.peek().get();
        View root = top.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from throwing on a root that has zero width or
        // height.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        StringBuilder line = new StringBuilder("screen: " + top.getClass().getName());
        for (Dialog d : dialogs()) {
            line.append(" + dialog ").append(d.getClass().getName());
            View dv = d.getWindow().getDecorView();
            canvas.save();
            // Each dialog's decor view is drawn centred on the activity's picture: the offset is
            // half the size difference in each direction.
            canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        String file = "target/screen-" + (++shots) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(line + " -> " + file);
    }
}
