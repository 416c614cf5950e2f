/*
 * Stores browser settings in the private "browser_sp" preferences file: engine code, desktop mode,
 * theme index, image loading and closing tabs on exit. getInstance creates the shared instance and
 * fills the static preferences and editor, so every getter and setter must be reached through it.
 * Each setter commits at once, writing synchronously.
 */
package com.seldelin.zwslq.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldelin.zwslq.App;

public class BrowserSPUtils {

    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    private static BrowserSPUtils utils;

    public static BrowserSPUtils getInstance(){
        if(utils == null){
            synchronized (BrowserSPUtils.class){
                utils = new BrowserSPUtils();
            }
        }

        // The file is opened from App.app, so that field must be set before the first call.
        if (sp == null)
            sp = App.app.getSharedPreferences("browser_sp", Context.MODE_PRIVATE);

        if (editor == null)
            editor = sp.edit();

        return utils;
    }

    public void setEngine(int value) {
        editor.putInt("engine_type", value);
        editor.commit();
    }

    public int getEngine() {
        // Returns 1 until setEngine has stored a value.
        return sp.getInt("engine_type", BrowserConst.ENGINE_BAIDU);
    }


    public void setDesktopModel(boolean value) {
        editor.putBoolean("desktop_model", value);
        editor.commit();
    }

    public boolean getDesktopModel() {
        return sp.getBoolean("desktop_model", false);
    }


    /**
     * 设置主题
     */
    public static final int THEME_SYSTEM = 0;
    public static final int THEME_LIGHT = 1;
    public static final int THEME_DARK = 2;

    public void setThemeIndex(int value) {
        editor.putInt("theme_index", value);
        editor.commit();
    }

    public int getThemeIndex() {
        // Codes are 0 for system, 1 for light and 2 for dark; an unset value reads as 2.
        return sp.getInt("theme_index", THEME_DARK);
    }

    /**
     * 设置图片加载
     */
    public void setWebShowPic(boolean value) {
        editor.putBoolean("web_show_pic", value);
        editor.commit();
    }

    public boolean getWebShowPic() {
        // Reads true until setWebShowPic stores false.
        return sp.getBoolean("web_show_pic", true);
    }

    /**
     * 设置退出时关闭所有网页
     */
    public void setCloseExitTab(boolean value) {
        editor.putBoolean("close_exit_tab", value);
        editor.commit();
    }

    public boolean getCloseExitTab() {
        // Reads true until setCloseExitTab stores false.
        return sp.getBoolean("close_exit_tab", true);
    }




}
