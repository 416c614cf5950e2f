/*
 * Keeps the app's persisted settings in one private SharedPreferences file, reached through a
 * process-wide singleton whose preferences handle and editor live in static fields. getInstance
 * must run first. On its first call with a Context it opens the file, named after the last segment
 * of the package name, and takes one Editor that every setter reuses. Each setter puts one value
 * under a fixed string key and commits at once, and each getter reads that same key with a
 * hard-coded default, usually 0, false or null. One list value is stored as a JSON string, and an
 * app-store comment prompt timer combines a stored start timestamp with a stored interval.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.List;

/**
 * Holds no state of its own in instance fields: every getter and setter works on the static sp and
 * editor, so all callers read and write the same stored values whichever reference they hold.
 */
public class SPUtils {

    // 跟随系统
    public static final int THEME_SYSTEM = 0;
    // 白天模式
    public static final int THEME_LIGHT = 1;
    // 黑夜模式
    public static final int THEME_DARK = 2;

    /**
     * Created lazily by getInstance, then handed back to every later caller; nothing here ever
     * resets it to null.
     */
    private static SPUtils utils;
    /**
     * Opened once by init with the first Context passed in, and later Contexts are ignored. It
     * stays null until the first getInstance call, so a getter reached before that throws
     * NullPointerException.
     */
    private static SharedPreferences sp;
    /**
     * A single Editor taken from sp and shared by every setter. Because commit flushes every put
     * pending on it, a put made on another thread between one setter's put and its commit is
     * written by whichever commit runs first.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Returns the shared instance and then runs init on every call. init does work only while sp
     * or editor is still null, so after the first call it costs just two null checks.
     */
    public static SPUtils getInstance(Context context) { //单例模式
        if (utils == null) {
            synchronized (SPUtils.class) {
                utils = new SPUtils();
            }
        }
        // Sits outside the instance null check, so the very first getInstance call opens the file.
        // On later calls both checks inside init fail and it returns at once.
        init(context);
        return utils;
    }

    /**
     * Initialises the two static fields in order: sp first, then editor, because the editor can
     * only be taken from an open preferences object.
     */
    private static void init(Context context) { //初始化sp
        if (sp == null) {
            String packageName = context.getPackageName();
            // Takes the substring from the last dot, so the file name keeps the dot: a package of
            // com.example.notes yields .notes. With no dot, lastIndexOf returns -1 and
            // substring(-1) throws StringIndexOutOfBoundsException.
            String spName = packageName.substring(packageName.lastIndexOf("."));
            Log.d("leon_log", "spName " + spName);
            // MODE_PRIVATE limits the file to this app's uid. Changing spName would point the app
            // at a new, empty file, and every getter would fall back to its default.
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        if (editor == null) {
            // By this point sp is non-null, because the block above has run on the first call. The
            // editor is created once and kept for the life of the process.
            editor = sp.edit();
        }
    }

    /** ad space type **/
    public void setSplashAdSpaceType(int spaceType) {
        // Ad space types are stored as plain ints, and no particular value is given a meaning
        // here. The same int put-then-commit shape repeats for every space-type setter below.
        editor.putInt("splash_ad_space_type", spaceType);
        // commit writes to disk synchronously on the calling thread before it returns, so the
        // value is persisted by the time the setter finishes. Every setter in the class follows
        // this put-then-commit pattern.
        editor.commit();
    }

    public int getSplashAdSpaceType() {
        // Returns 0 when nothing has been saved, so a stored 0 cannot be told apart from an unset
        // key.
        return sp.getInt("splash_ad_space_type", 0);
    }

    public void setHomeFlashAdSpaceType(int spaceType) {
        editor.putInt("home_flash_ad_space_type", spaceType);
        editor.commit();
    }

    public int getHomeFlashAdSpaceType() {
        return sp.getInt("home_flash_ad_space_type", 0);
    }

    public void setBackgroundAdSpaceType(int spaceType) {
        editor.putInt("background_ad_space_type", spaceType);
        editor.commit();
    }

    public int getBackgroundAdSpaceType() {
        return sp.getInt("background_ad_space_type", 0);
    }

    public void setBackgroundFlashAdSpaceType(int spaceType) {
        editor.putInt("background_flash_ad_space_type", spaceType);
        editor.commit();
    }

    public int getBackgroundFlashAdSpaceType() {
        return sp.getInt("background_flash_ad_space_type", 0);
    }

    public void setSplashSecondAdSpaceType(int spaceType) {
        editor.putInt("splash_second_ad_space_type", spaceType);
        editor.commit();
    }

    public int getSplashSecondAdSpaceType() {
        return sp.getInt("splash_second_ad_space_type", 0);
    }

    public void setExitAppAdSpaceType(int spaceType) {
        editor.putInt("exit_app_ad_space_type", spaceType);
        editor.commit();
    }

    public int getExitAppAdSpaceType() {
        return sp.getInt("exit_app_ad_space_type", 0);
    }

    public void setAppLooperAdSpaceType(int spaceType) {
        editor.putInt("app_looper_ad_space_type", spaceType);
        editor.commit();
    }

    public int getAppLooperAdSpaceType() {
        return sp.getInt("app_looper_ad_space_type", 0);
    }

    public void setBackgroundSecondAdSpaceType(int spaceType) {
        // This stored key leaves out "ad", unlike its sibling keys. Keys are what the file holds,
        // so renaming this one to match would orphan values already saved and make the getter
        // return 0.
        editor.putInt("background_second_space_type", spaceType);
        editor.commit();
    }

    public int getBackgroundSecondAdSpaceType() {
        return sp.getInt("background_second_space_type", 0);
    }

    /** ad space type end**/


    /** 信息流广告 **/
    public void setXinXiLiuAdSpaceType(int spaceType) {
        editor.putInt("xin_xi_liu_ad_space_type", spaceType);
        editor.commit();
    }

    public int getXinXiLiuAdSpaceType() {
        return sp.getInt("xin_xi_liu_ad_space_type", 0);
    }

    /** 激励广告 **/
    public void setJiLiAdSpaceType(int spaceType) {
        editor.putInt("ji_li_ad_space_type", spaceType);
        editor.commit();
    }

    public int getJiLiAdSpaceType() {
        return sp.getInt("ji_li_ad_space_type", 0);
    }


    /** app code **/
    public void setAppCode(String appCode) {
        editor.putString("app_code", appCode);
        editor.commit();
    }

    public String getAppCode() {
        // String getters default to null rather than an empty string, so callers must null-check
        // the result before using it.
        return sp.getString("app_code", null);
    }

    /**
     * email
     **/
    public void setEmail(String email) {
        editor.putString("email", email);
        editor.commit();
    }

    public String getEmail() {
        return sp.getString("email", null);
    }

    /**
     * wechat appid
     **/
    public void setWechatAppId(String appId) {
        editor.putString("wechat_appid", appId);
        editor.commit();
    }

    public String getWechatAppId() {
        return sp.getString("wechat_appid", null);
    }

    /**
     * wechat secret
     **/
    public void setWechatSecret(String secret) {
        editor.putString("wechat_secret", secret);
        editor.commit();
    }

    public String getWechatSecret() {
        return sp.getString("wechat_secret", null);
    }

    /**
     * product id
     **/
    public void setProductId(String productId) {
        editor.putString("product_id", productId);
        editor.commit();
    }

    public String getProductId() {
        return sp.getString("product_id", null);
    }

    /**
     * wx app id
     **/
    public void setWxAppId(String wxAppId) {
        editor.putString("wx_app_id", wxAppId);
        editor.commit();
    }

    public String getWxAppId() {
        return sp.getString("wx_app_id", null);
    }

    /**
     * wx app secret
     **/
    public void setWxAppSecret(String wxAppSecret) {
        editor.putString("wx_app_secret", wxAppSecret);
        editor.commit();
    }

    public String getWxAppSecret() {
        return sp.getString("wx_app_secret", null);
    }

    /**
     * umeng app id
     **/
    public void setUmengAppId(String umengAppId) {
        editor.putString("umeng_app_id", umengAppId);
        editor.commit();
    }

    public String getUmengAppId() {
        return sp.getString("umeng_app_id", null);
    }

    /**
     * adspark app id
     **/
    public void setAdsparkId(String sparkId) {
        editor.putString("adspark_id", sparkId);
        editor.commit();
    }

    public String getAdsparkId() {
        return sp.getString("adspark_id", null);
    }

    /**
     * gromore app id
     **/
    public void setGromoreAppId(String appId) {
        editor.putString("gromore_app_id", appId);
        editor.commit();
    }

    public String getGromoreAppId() {
        return sp.getString("gromore_app_id", null);
    }

    /**
     * vivo app id
     **/
    public void setVivoAppId(String appId) {
        editor.putString("vivo_app_id", appId);
        editor.commit();
    }

    public String getVivoAppId() {
        return sp.getString("vivo_app_id", null);
    }

    /**
     * register code
     **/
    public void setRegisterCode(String code) {
        editor.putString("register_code", code);
        editor.commit();
    }

    public String getRegisterCode() {
        return sp.getString("register_code", null);
    }

    /**
     * 用户协议
     **/
    public void setUserAgree(boolean isAgree) {
        editor.putBoolean("user_agree", isAgree);
        editor.commit();
    }

    public boolean getUserAgree() {
        // Defaults to false, so a fresh install reads as not yet agreed until setUserAgree(true)
        // is committed.
        return sp.getBoolean("user_agree", false);
    }

    /**
     * 登录状态
     **/
    public void setLoginSuccess(boolean isLoginSuccess) {
        editor.putBoolean("login_success", isLoginSuccess);
        editor.commit();
    }

    public boolean getLoginSuccess() {
        // Like every boolean flag here, this survives restarts: it stays true until false is
        // explicitly written.
        return sp.getBoolean("login_success", false);
    }

    /**
     * 用户id
     **/
    public void setUserId(String userId) {
        editor.putString("user_id", userId);
        // Stored exactly as given. Passing null goes through putString like any other value, and
        // getUserId returns null when no id has been stored.
        editor.commit();
    }

    public String getUserId() {
        return sp.getString("user_id", null);
    }

    /**
     * 用户昵称
     **/
    public void setUserName(String userName) {
        editor.putString("user_name", userName);
        editor.commit();
    }

    public String getUserName() {
        return sp.getString("user_name", null);
    }

    /**
     * 用户头像
     **/
    public void setUserAvatar(String userAvatar) {
        editor.putString("user_avatar", userAvatar);
        editor.commit();
    }

    public String getUserAvatar() {
        return sp.getString("user_avatar", null);
    }

    /**
     * remark
     **/
    public void setUserRemark(String remark) {
        editor.putString("user_remark", remark);
        editor.commit();
    }

    public String getUserRemark() {
        return sp.getString("user_remark", null);
    }

    /**
     * user token
     **/
    public void setUserToken(String token) {
        editor.putString("user_token", token);
        editor.commit();
    }

    public String getUserToken() {
        return sp.getString("user_token", null);
    }

    /**
     * refresh token
     **/
    public void setUserRefreshToken(String refreshToken) {
        editor.putString("user_refresh_token", refreshToken);
        editor.commit();
    }

    public String getUserRefreshToken() {
        return sp.getString("user_refresh_token", null);
    }

    /**
     * 新手引导
     **/
    public void setGuideIsShow(boolean isShow) {
        editor.putBoolean("guide_is_show", isShow);
        editor.commit();
    }

    public boolean getGuideIsShow() {
        return sp.getBoolean("guide_is_show", false);
    }

    /**
     * calendar lunar
     **/
    public void setCalendarShowLunar(boolean isShow) {
        editor.putBoolean("calendar_show_lunar", isShow);
        editor.commit();
    }

    public boolean getCalendarShowLunar() {
        return sp.getBoolean("calendar_show_lunar", false);
    }

    /**
     * oaid
     **/
    public void setOaid(String oaid) {
        editor.putString("oaid", oaid);
        editor.commit();
    }

    public String getOaid() {
        return sp.getString("oaid", null);
    }

    /**
     * splash ad id
     **/
    public void setSplashAdId(String adId) {
        editor.putString("splash_ad_id", adId);
        editor.commit();
    }

    public String getSplashAdId() {
        return sp.getString("splash_ad_id", null);
    }

    /**
     * background ad id
     **/
    public void setBackgroudAd(String adId) {
        // The method name reads setBackgroudAd while the key is background_ad. getBackgroundAd
        // reads the same key, so the pair still round-trips.
        editor.putString("background_ad", adId);
        editor.commit();
    }

    public String getBackgroundAd() {
        return sp.getString("background_ad", null);
    }

    /**
     * home flash ad id
     **/
    public void setHomeFlashAdId(String adId) {
        editor.putString("home_flash_ad_id", adId);
        editor.commit();
    }

    public String getHomeFlashAdId() {
        return sp.getString("home_flash_ad_id", null);
    }

    /**
     * splash ad is show
     **/
    public void setSplashAdShow(boolean isShow) {
        editor.putBoolean("splash_ad_show", isShow);
        editor.commit();
    }

    public boolean getSplashAdShow() {
        return sp.getBoolean("splash_ad_show", false);
    }

    /**
     * 第二个开屏广告 is show
     **/
    public void setSplashSecondAdShow(boolean isShow) {
        editor.putBoolean("splash_second_ad_show", isShow);
        editor.commit();
    }

    public boolean getSplashSecondAdShow() {
        return sp.getBoolean("splash_second_ad_show", false);
    }

    /**
     * 第二个开屏广告 id
     **/
    public void setSplashSecondAdId(String adId) {
        editor.putString("splash_second_ad_id", adId);
        editor.commit();
    }

    public String getSplashSecondAdId() {
        return sp.getString("splash_second_ad_id", null);
    }

    /**
     * background ad is show
     **/
    public void setBackgroundAdShow(boolean isShow) {
        editor.putBoolean("background_ad_show", isShow);
        editor.commit();
    }

    public boolean getBackgroundAdShow() {
        return sp.getBoolean("background_ad_show", false);
    }

    /**
     * home flash ad is show
     **/
    public void setHomeFlashAdShow(boolean isShow) {
        editor.putBoolean("home_flash_ad_show", isShow);
        editor.commit();
    }

    public boolean getHomeFlashAdShow() {
        return sp.getBoolean("home_flash_ad_show", false);
    }

    /**
     * background ad time
     **/
    public void setBackgroundAdTime(int time) {
        // Stored as a bare int with no unit attached here. getBackgroundAdTime returns 0 when
        // nothing has been saved.
        editor.putInt("background_ad_time", time);
        editor.commit();
    }

    public int getBackgroundAdTime() {
        return sp.getInt("background_ad_time", 0);
    }

    /**
     * 退出app广告
     **/
    public void setExitAppAdShow(boolean isShow) {
        editor.putBoolean("exit_app_ad_show", isShow);
        editor.commit();
    }

    public boolean getExitAppAdShow() {
        return sp.getBoolean("exit_app_ad_show", false);
    }

    public void setExitAppAdId(String adId) {
        editor.putString("exit_app_ad_id", adId);
        editor.commit();
    }

    public String getExitAppAdId() {
        return sp.getString("exit_app_ad_id", null);
    }

    /**
     * app looper 广告
     **/
    public void setAppLooperAdShow(boolean isShow) {
        editor.putBoolean("app_looper_ad_show", isShow);
        editor.commit();
    }

    public boolean getAppLooperAdShow() {
        return sp.getBoolean("app_looper_ad_show", false);
    }

    public void setAppLooperAdId(String adId) {
        editor.putString("app_looper_ad_id", adId);
        editor.commit();
    }

    public String getAppLooperAdId() {
        return sp.getString("app_looper_ad_id", null);
    }

    public void setAppLooperAdTime(int time) {
        editor.putInt("app_looper_ad_time", time);
        editor.commit();
    }

    public int getAppLooperAdTime() {
        return sp.getInt("app_looper_ad_time", 0);
    }


    /**
     * pay background
     **/
    public void setPayBackground(boolean isPay) {
        editor.putBoolean("pay_background", isPay);
        editor.commit();
    }

    public boolean getPayBackground() {
        return sp.getBoolean("pay_background", false);
    }

    /**
     * the splash page is finish
     **/
    public void setSplashFinish(boolean isFinish) {
        editor.putBoolean("splash_page_finish", isFinish);
        // A false default means a fresh process state reads as not finished until
        // setSplashFinish(true) is committed, and the value persists across restarts.
        editor.commit();
    }

    public boolean getSplashFinish() {
        return sp.getBoolean("splash_page_finish", false);
    }

    /**
     * permission to back
     **/
    public void setPermissionToBack(boolean isToBack) {
        editor.putBoolean("permission_to_back", isToBack);
        editor.commit();
    }

    public boolean getPermissionToBack() {
        return sp.getBoolean("permission_to_back", false);
    }


    /**
     * vip
     **/
    public void setVip(boolean isVip) {
        editor.putBoolean("user_is_vip", isVip);
        editor.commit();
    }

    public boolean getVip() {
        return sp.getBoolean("user_is_vip", false);
    }

    /**
     * vip end time
     **/
    public void setVipEndTime(String endTime) {
        editor.putString("vip_end_time", endTime);
        editor.commit();
    }

    public String getVipEndTime() {
        return sp.getString("vip_end_time", null);
    }

    /**
     * background flash id
     **/
    public void setBackgroundFlashAdId(String adId) {
        editor.putString("background_flash_ad_id", adId);
        editor.commit();
    }

    public String getBackgroundFlashAdId() {
        return sp.getString("background_flash_ad_id", null);
    }

    /**
     * 后台进入闪屏页的广告开关
     **/
    public void setBackgroundFlashAdShow(boolean isShow) {
        editor.putBoolean("background_flash_ad_show", isShow);
        editor.commit();
    }

    public boolean getBackgroundFlashShow() {
        // Named getBackgroundFlashShow, but it reads background_flash_ad_show, the key
        // setBackgroundFlashAdShow writes, so the pair matches despite the differing method names.
        return sp.getBoolean("background_flash_ad_show", false);
    }

    /**
     * 第二个广告的广告id
     **/
    public void setBackground2FlashAdId(String adId) {
        editor.putString("background_2_flash_ad_id", adId);
        editor.commit();
    }

    public String getBackground2FlashAdId() {
        return sp.getString("background_2_flash_ad_id", null);
    }

    /**
     * 第二个广告开关
     **/
    public void setBackground2FlashAdShow(boolean isShow) {
        editor.putBoolean("background_2_flash_ad_show", isShow);
        editor.commit();
    }

    public boolean getBackground2FlashShow() {
        // Reads background_2_flash_ad_show, the key setBackground2FlashAdShow writes, so the
        // getter and setter stay paired even though their names differ.
        return sp.getBoolean("background_2_flash_ad_show", false);
    }

    /**
     * 备案号
     **/
    public void setBeiAnHao(String beiAnHao) {
        editor.putString("bei_an_hao", beiAnHao);
        editor.commit();
    }

    public String getBeiAnHao() {
        return sp.getString("bei_an_hao", null);
    }

    /**
     * vip引导弹窗
     **/
    public void setGuideVipShow(boolean isShow) {
        editor.putBoolean("guide_vip_is_show", isShow);
        editor.commit();
    }

    public boolean getGuideVipShow() {
        return sp.getBoolean("guide_vip_is_show", false);
    }

    /**
     * 推荐开关
     **/
    public void setRecommendSwitch(boolean isRecommend) {
        editor.putBoolean("recommend_switch", isRecommend);
        editor.commit();
    }

    public boolean getRecommendSwitch() {
        return sp.getBoolean("recommend_switch", false);
    }

    /**
     * 双点开关
     **/
    public void setShuangDianHttp(boolean isOnline) {
        editor.putBoolean("shuang_dian_http", isOnline);
        editor.commit();
    }

    public boolean getShuangDianHttp() {
        return sp.getBoolean("shuang_dian_http", false);
    }

    /**
     * vpn开关
     **/
    public void setVpnHttp(boolean isOnline) {
        editor.putBoolean("vpn_http", isOnline);
        editor.commit();
    }

    public boolean getVpnHttp() {
        return sp.getBoolean("vpn_http", false);
    }

    /**
     * 双点开关升级
     **/
    public void setShuangDianHttpUp(boolean isOnline) {
        editor.putBoolean("shuang_dian_http_up", isOnline);
        editor.commit();
    }

    public boolean getShuangDianHttpUp() {
        return sp.getBoolean("shuang_dian_http_up", false);
    }

    /**
     * vpn开关升级
     **/
    public void setVpnHttpUp(boolean isOnline) {
        editor.putBoolean("vpn_http_up", isOnline);
        editor.commit();
    }

    public boolean getVpnHttpUp() {
        return sp.getBoolean("vpn_http_up", false);
    }

    /**
     * app looper 显示广告
     **/
    public void setShowAppLooperAd(boolean show) {
        editor.putBoolean("show_app_looper_ad", show);
        editor.commit();
    }

    public boolean getShowAppLooperAd() {
        // Unlike most flags this one defaults to true, so the looper ad counts as enabled until
        // something stores false.
        return sp.getBoolean("show_app_looper_ad", true);
    }

    /**
     * app looper 关闭广告
     **/
    public void setAppLooperAdClose(boolean isClose) {
        editor.putBoolean("app_looper_ad_close", isClose);
        editor.commit();
    }

    public boolean getAppLooperAdClose() {
        // Kept separate from show_app_looper_ad. Both flags can be true at the same time, since
        // nothing here ties one to the other.
        return sp.getBoolean("app_looper_ad_close", false);
    }

    /**
     * bd did
     **/
    public void setAdSparkBdDid(String bdDid) {
        editor.putString("adspark_bd_did", bdDid);
        editor.commit();
    }

    public String getAdSparkBdDid() {
        return sp.getString("adspark_bd_did", null);
    }

    /**
     * show log
     **/
    public void setLogShow(boolean isShow) {
        editor.putBoolean("show_log", isShow);
        editor.commit();
    }

    public boolean getLogShow() {
        // Defaults to true, so logging reads as enabled until setLogShow(false) is committed.
        return sp.getBoolean("show_log", true);
    }

    /**
     * feedback image permission
     **/
    public void setFeedbackImagePermission(boolean isPermission) {
        editor.putBoolean("feedback_image_permission", isPermission);
        editor.commit();
    }

    public boolean getFeedbackImagePermission() {
        return sp.getBoolean("feedback_image_permission", false);
    }

    /**
     * ad sdk has init success
     **/
    public void setAdSDKInit(boolean isInit) {
        editor.putBoolean("ad_sdk_init", isInit);
        editor.commit();
    }

    public boolean getAdSDKInit() {
        // Defaults to true, so before any value is stored the ad SDK reads as initialised. On a
        // fresh install, code that waits for a successful init sees true.
        return sp.getBoolean("ad_sdk_init", true);
    }

    /**
     * app shield
     **/
    public void setAppShield(List<String> shieldApps) {
        // The list is serialised to a JSON string through GsonUtil, because SharedPreferences has
        // no ordered-list type; getAppShield parses it back.
        editor.putString("app_shield", GsonUtil.objectToString(shieldApps));
        editor.commit();
    }

    /**
     * Parses the stored JSON back into a List of String. TextUtils.isEmpty treats both a missing
     * key (null) and an empty string as absent data.
     */
    public List<String> getAppShield() {
        List<String> apps;
        String appShield = sp.getString("app_shield", null);
        if (!TextUtils.isEmpty(appShield)) {
            apps = GsonUtil.stringToListObject(appShield, String.class);
        } else {
            // Absent data yields null rather than an empty list, so callers must null-check before
            // iterating.
            apps = null;
        }
        return apps;
    }

    /**
     * 广告场景id
     **/
    public void setAdSceneConfigId(String sceneConfigId) {
        editor.putString("ad_scene_config_id", sceneConfigId);
        editor.commit();
    }

    public String getAdSceneConfigId() {
        return sp.getString("ad_scene_config_id", null);
    }

    /**
     * 广告场景开关
     **/
    public void setAdSceneStatus(int status) {
        editor.putInt("ad_scene_status", status);
        editor.commit();
    }

    public int getAdSceneStatus() {
        // Stored as an int status with default 0; no values are given names or checked in this
        // class.
        return sp.getInt("ad_scene_status", 0);
    }

    /**
     * 获取广告循环间隔
     **/
    public int getAdSceneLooperSecond() {
        // Defaults to 90 when unset, unlike the other ad-scene ints, which default to 0. The value
        // is returned as stored, with no range check.
        return sp.getInt("ad_scene_looper_second", 90);
    }

    /**
     * 设置广告循环间隔
     **/
    public void setAdSceneLooperSecond(int second) {
        editor.putInt("ad_scene_looper_second", second);
        editor.commit();
    }


    /**
     * 应用商店评论
     **/
    public void setMarketCommented(boolean isCommented) {
        editor.putBoolean("market_commented", isCommented);
        editor.commit();
    }

    public boolean getMarketCommented() {
        return sp.getBoolean("market_commented", false);
    }

    /**
     * market comment time start
     **/
    public void setMarketCommentTimeStart(long startTime) {
        // getMarketCommentTime compares this with new Date().getTime(), so callers should pass
        // epoch milliseconds for the comparison to be meaningful.
        editor.putLong("market_comment_time_start", startTime);
        editor.commit();
    }

    /**
     * Private because only getMarketCommentTime reads it. A result of 0 means no start time has
     * been recorded.
     */
    private long getMarketCommentTimeStart() {
        return sp.getLong("market_comment_time_start", 0L);
    }

    /**
     * Returns true only when a start time has been recorded and at least getMarketCommentDisTime()
     * seconds have passed since it. With the default interval of 15, a start of 1,000,000 ms and a
     * current time of 1,020,000 ms give dis_time 20,000, which is at least 15 × 1000 = 15,000, so
     * the result is true. At a current time of 1,010,000 ms the result is false.
     */
    public boolean getMarketCommentTime() {
        long curr_time = new Date().getTime();
        // When no start time has been stored this is simply the current epoch time, which would
        // clear any threshold. The start > 0 check in the return keeps that case false.
        long dis_time = curr_time - getMarketCommentTimeStart();
        Log.d("market_comment_time", "getMarketCommentTimeStart " + getMarketCommentTimeStart());
        Log.d("market_comment_time", "dis_time " + dis_time + " , getMarketCommentDisTime " + getMarketCommentDisTime() * 1000L);
        // Multiplying by 1000L makes the product a long, so a large interval cannot overflow int.
        // A start time in the future gives a negative dis_time and so false. The start time is
        // read from sp again here, once more than the logging needs.
        return getMarketCommentTimeStart() > 0L && (dis_time >= getMarketCommentDisTime() * 1000L);
    }

    /**
     * 每次弹窗间隔时间
     **/
    public void setMarketCommentDisTime(int disTime) {
        editor.putInt("market_comment_dis_time", disTime);
        editor.commit();
    }

    public int getMarketCommentDisTime() {
        // The default of 15 is in seconds, as shown by the ×1000 scaling against milliseconds in
        // getMarketCommentTime.
        return sp.getInt("market_comment_dis_time", 15);
    }

    /**
     * 评论点赞json
     **/
    public void setMarketCommentPraise(String praiseJson) {
        editor.putString("market_comment_praise", praiseJson);
        editor.commit();
    }

    public String getMarketCommentPraise() {
        return sp.getString("market_comment_praise", null);
    }

    /**
     * 评论奖励
     **/
    public void setMarketCommentBenefit(int benefit) {
        editor.putInt("market_comment_benefit", benefit);
        editor.commit();
    }

    public int getMarketCommentBenefit() {
        return sp.getInt("market_comment_benefit", 0);
    }

    /**
     * 总共弹窗次数
     **/
    public void setMarketCommentShowCount(int showCount) {
        editor.putInt("market_comment_show_count", showCount);
        editor.commit();
    }

    /**
     * An independent persisted flag; nothing in this class clears it. Once true is committed it
     * stays true across restarts until false is written.
     */
    public void setMarketCommentShowing(boolean isShowing) {
        editor.putBoolean("market_comment_showing", isShowing);
        editor.commit();
    }

    public boolean getMarketCommentShowing() {
        return sp.getBoolean("market_comment_showing", false);
    }

    public int getMarketCommentShowCount() {
        // Defaults to 5 when no count has been stored. Its setter sits above, split from this
        // getter by the showing-flag pair.
        return sp.getInt("market_comment_show_count", 5);
    }

    /**
     * 广告场景浮动广告id
     **/
    public void setAdSceneFloatId(String id) {
        editor.putString("ad_scene_float_id", id);
        editor.commit();
    }

    public String getAdSceneFloatId() {
        return sp.getString("ad_scene_float_id", null);
    }

    /**
     * 广告场景浮动广告开关
     **/
    public void setAdSceneFloatStatus(int status) {
        editor.putInt("ad_scene_float_status", status);
        editor.commit();
    }

    public int getAdSceneFloatStatus() {
        return sp.getInt("ad_scene_float_status", 0);
    }

    /**
     * 广告场景固定悬浮广告id
     **/
    public void setAdSceneFixedId(String id) {
        editor.putString("ad_scene_fixed_id", id);
        editor.commit();
    }

    public String getAdSceneFixedId() {
        return sp.getString("ad_scene_fixed_id", null);
    }

    /**
     * 广告场景固定悬浮广告开关
     **/
    public void setAdSceneFixedStatus(int status) {
        editor.putInt("ad_scene_fixed_status", status);
        editor.commit();
    }

    public int getAdSceneFixedStatus() {
        return sp.getInt("ad_scene_fixed_status", 0);
    }

    /**
     * 浮动好评跳转中
     **/
    public void setMarketCommentFloatJumping(boolean isFloat) {
        editor.putBoolean("market_comment_float_jumping", isFloat);
        editor.commit();
    }

    public boolean getMarketCommentFloatJumping() {
        return sp.getBoolean("market_comment_float_jumping", false);
    }

    /**
     * 跳转到推荐应用
     **/
    public void setMarketRecommendJump(boolean isJump) {
        editor.putBoolean("market_recommend_jump", isJump);
        editor.commit();
    }

    public boolean getMarketRecommendJump() {
        return sp.getBoolean("market_recommend_jump", false);
    }

    /** 激励浮动广告 **/
    public void setJiLiFloatAdShow(boolean show) {
        editor.putBoolean("ji_li_float_ad_show", show);
        editor.commit();
    }

    public boolean getJiLiFloatAdShow() {
        return sp.getBoolean("ji_li_float_ad_show", false);
    }

    /** space type **/
    public void setJiLiFloatAdSpaceType(int spaceType) {
        editor.putInt("ji_li_float_ad_space_type", spaceType);
        editor.commit();
    }

    public int getJiLiFloatAdSpaceType() {
        return sp.getInt("ji_li_float_ad_space_type", 0);
    }

    /** 激励浮动广告广告位id **/
    public void setJiLiFloatAdId(String adId) {
        editor.putString("ji_li_float_ad_id", adId);
        editor.commit();
    }

    public String getJiLiFloatAdId() {
        return sp.getString("ji_li_float_ad_id", null);
    }

    /** 激励浮动广告免除广告广告位id **/
    public void setJiLiFloatAdFreeId(String adId) {
        editor.putString("ji_li_float_ad_free_id", adId);
        editor.commit();
    }

    public String getJiLiFloatAdFreeId() {
        return sp.getString("ji_li_float_ad_free_id", null);
    }

    /** 激励浮动广告获取免除广告时间任务广告id **/
    public void setJiLiFloatAdFreeTimeId(String adId) {
        editor.putString("ji_li_float_ad_free_time_id", adId);
        editor.commit();
    }

    public String getJiLiFloatAdFreeTimeId() {
        return sp.getString("ji_li_float_ad_free_time_id", null);
    }
    /** 激励悬浮广告免除广告时间任务广告id **/
    public void setJiLiFixedFreeTimeAdId(String adId) {
        editor.putString("ji_li_fixed_free_time_ad_id", adId);
        editor.commit();
    }

    public String getJiLiFixedFreeTimeAdId() {
        return sp.getString("ji_li_fixed_free_time_ad_id", null);
    }

    /** 激励悬浮广告 **/
    public void setJiLiFixedAdShow(boolean show) {
        editor.putBoolean("ji_li_fixed_ad_show", show);
        editor.commit();
    }

    public boolean getJiLiFixedAdShow() {
        return sp.getBoolean("ji_li_fixed_ad_show", false);
    }

    /** space type **/
    public void setJiLiFixedAdSpaceType(int spaceType) {
        editor.putInt("ji_li_fixed_ad_space_type", spaceType);
        editor.commit();
    }

    public int getJiLiFixedAdSpaceType() {
        return sp.getInt("ji_li_fixed_ad_space_type", 0);
    }

    /** 激励悬浮广告广告位id **/
    public void setJiLiFixedAdId(String adId) {
        editor.putString("ji_li_fixed_ad_id", adId);
        editor.commit();
    }

    public String getJiLiFixedAdId() {
        return sp.getString("ji_li_fixed_ad_id", null);
    }

    /** 激励悬浮广告免除广告广告位id **/
    public void setJiLiFixedAdFreeId(String adId) {
        editor.putString("ji_li_fixed_ad_free_id", adId);
        editor.commit();
    }

    public String getJiLiFixedAdFreeId() {
        return sp.getString("ji_li_fixed_ad_free_id", null);
    }

    /** 激励悬浮广告是否已获得奖励 **/
    public void setJiLiFixedAdRewarded(boolean hasRewarded) {
        editor.putBoolean("ji_li_fixed_ad_rewarded", hasRewarded);
        editor.commit();
    }

    public boolean getJiLiFixedAdRewarded() {
        // Persists across restarts, so a reward marked once stays marked until
        // setJiLiFixedAdRewarded(false) is committed.
        return sp.getBoolean("ji_li_fixed_ad_rewarded", false);
    }

    /** tab切换广告 **/
    public void setTabChangeAdShow(boolean show) {
        editor.putBoolean("tab_change_ad_show", show);
        editor.commit();
    }

    public boolean getTabChangeAdShow() {
        return sp.getBoolean("tab_change_ad_show", false);
    }

    /** space type **/
    public void setTabChangeAdSpaceType(int spaceType) {
        editor.putInt("tab_change_ad_space_type", spaceType);
        editor.commit();
    }

    public int getTabChangeAdSpaceType() {
        return sp.getInt("tab_change_ad_space_type", 0);
    }

    /** tab切换广告广告id **/
    public void setTabChangeAdId(String adId) {
        editor.putString("tab_change_ad_id", adId);
        editor.commit();
    }

    public String getTabChangeAdId() {
        return sp.getString("tab_change_ad_id", null);
    }


    /**
     * The count is stored as given, with no bounds applied, and getTabChangeAdCount returns 0
     * until one is saved.
     */
    public void setTabChangeAdCount(int count) {
        editor.putInt("tab_change_ad_count", count);
        editor.commit();
    }

    public int getTabChangeAdCount() {
        return sp.getInt("tab_change_ad_count", 0);
    }

    /** 计算广告 **/
    public void setCalculateAdShow(boolean show) {
        editor.putBoolean("calculate_ad_show", show);
        editor.commit();
    }

    public boolean getCalculateAdShow() {
        return sp.getBoolean("calculate_ad_show", false);
    }

    /** 计算广告空间类型spaceType**/
    public void setCalculateAdSpaceType(int spaceType) {
        editor.putInt("calculate_ad_space_type", spaceType);
        editor.commit();
    }

    public int getCalculateAdSpaceType() {
        return sp.getInt("calculate_ad_space_type", 0);
    }

    /** 计算广告id **/
    public void setCalculateAdId(String adId) {
        editor.putString("calculate_ad_id", adId);
        editor.commit();
    }

    public String getCalculateAdId() {
        return sp.getString("calculate_ad_id", null);
    }

    /** 信息流广告 **/
    public void setXinXiLiuAdShow(boolean show) {
        editor.putBoolean("xin_xi_liu_ad_show", show);
        editor.commit();
    }

    public boolean getXinXiLiuAdShow() {
        // This flag and the ad id are separate keys. A true flag does not ensure an id has been
        // stored, since getXinXiLiuAdId still returns null until set.
        return sp.getBoolean("xin_xi_liu_ad_show", false);
    }

    public void setXinXiLiuAdId(String adId) {
        editor.putString("xin_xi_liu_ad_id", adId);
        editor.commit();
    }

    public String getXinXiLiuAdId() {
        return sp.getString("xin_xi_liu_ad_id", null);
    }

    /** 搜索页面广告 **/
    public void setSearchAdShow(boolean show) {
        editor.putBoolean("search_ad_show", show);
        editor.commit();
    }

    public boolean getSearchAdShow() {
        return sp.getBoolean("search_ad_show", false);
    }

    /** 搜索页面广告空间类型**/
    public void setSearchAdSpaceType(int spaceType) {
        editor.putInt("search_ad_space_type", spaceType);
        editor.commit();
    }

    public int getSearchAdSpaceType() {
        return sp.getInt("search_ad_space_type", 0);
    }

    /** 搜索页面广告id **/
    public void setSearchAdId(String adId) {
        editor.putString("search_ad_id", adId);
        editor.commit();
    }

    public String getSearchAdId() {
        return sp.getString("search_ad_id", null);
    }

    /** 书签页面广告 **/
    public void setBookMarkerAdShow(boolean show) {
        editor.putBoolean("book_marker_ad_show", show);
        editor.commit();
    }

    public boolean getBookMarkerAdShow() {
        return sp.getBoolean("book_marker_ad_show", false);
    }

    /** 书签页面广告id **/
    public void setBookMarkerAdId(String adId) {
        editor.putString("book_marker_ad_id", adId);
        editor.commit();
    }

    public String getBookMarkerAdId() {
        return sp.getString("book_marker_ad_id", null);
    }

    /** 书签页面广告空间类型**/
    public void setBookMarkerAdSpaceType(int spaceType) {
        editor.putInt("book_marker_ad_space_type", spaceType);
        editor.commit();
    }

    public int getBookMarkerAdSpaceType() {
        return sp.getInt("book_marker_ad_space_type", 0);
    }

    /** 设置主题类型 **/
    public void setThemeIndex(int theme) {
        editor.putInt("theme_index", theme);
        editor.commit();
    }

    public int getThemeIndex() {
        // Defaults to THEME_LIGHT (1), not THEME_SYSTEM (0), so a fresh install starts light
        // rather than following the system. The setter stores any int, and values outside the
        // three constants above are not rejected.
        return sp.getInt("theme_index", THEME_LIGHT);
    }

    /** 下载链接设置 **/
    public void setApkUrl(String url) {
        editor.putString("apk_url", url);
        editor.commit();
    }

    public String getApkUrl() {
        // Returns null until a URL has been stored, and returns the string exactly as saved, with
        // no validation.
        return sp.getString("apk_url", null);
    }
}
