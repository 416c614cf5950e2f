/*
 * Inflates a custom toast layout, puts the message in it and shows it in the centre of the screen
 * for the short duration.
 */
package com.leon.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.base.R;

/**
 * Short toast in the app's own rounded style, centred on the screen.
 */
public class MyToast {

    public static void show(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_my_toast, null);
        TextView toast_tv = view.findViewById(R.id.toast_tv);
        toast_tv.setText(msg);
        // Each call builds a new Toast, so calls in quick succession queue separate toasts rather
        // than updating one.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
