/*
 * Sends each backend call through xUtils' x.http(), saves useful answers in SPUtils and posts
 * EventBus events. A public method builds RequestParams with params() (package name, channel and
 * oaid), adds its own fields, and calls send() as GET or POST with an optional listener and
 * events. Success handlers run the body through ok(), which keeps only a parsed code-0 result, and
 * then copy fields into SPUtils; on failure the stored values stay unchanged. The isSceneSaved
 * flag links sceneSave to the next adConfig, and freeTimeAdvert triggers adConfig after a
 * successful grant.
 */
package com.leon.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.leon.base.event.FeedbackResultEvent;
import com.leon.base.event.FreeTimeAdEvent;
import com.leon.base.event.MarketCommentAdConfigEvent;
import com.leon.base.event.ProxyEvent;
import com.leon.base.event.SaveUserInfoEvent;
import com.leon.base.event.SplashAdConfigEvent;
import com.leon.base.event.SplashAppInterfaceEvent;
import com.leon.base.event.SplashVpnEvent;
import com.leon.base.listener.OnHttpListener;
import com.leon.base.model.AppInterface;
import com.leon.base.result.BaseResult;
import com.leon.base.result.ProxyConfigResult;
import com.leon.base.result.result.AppInterfaceResult;
import com.leon.base.result.result.VipInfoResult;
import com.leon.base.result.result.WechatConfigResult;
import com.leon.base.shield.ShieldUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 后台接口：每个接口把返回的配置存入SPUtils，并发出让调用方继续的事件（请求失败时事件照发，开屏流程不会卡住）
 */
public class HttpUtils {
    /**
     * Tag for logging the raw body of each response and each request error in send.
     */
    private static final String TAG = "http_utils";
    private static HttpUtils utils;
    // 好评场景保存成功后，紧接着的广告配置返回时通知首页去除广告
    private boolean isSceneSaved;

    /**
     * Lazily creates the shared instance. isSceneSaved lives on it, so sceneSave and the adConfig
     * that consumes the flag must use this same instance.
     */
    public static HttpUtils getInstance() {
        if (utils == null) {
            synchronized (HttpUtils.class) {
                utils = new HttpUtils();
            }
        }
        return utils;
    }

    /**
     * 应用接口配置：VPN接口开关、屏蔽应用名单
     */
    public void appInterface(Context context) {
        // GET request with SplashAppInterfaceEvent, which send posts once the request ends,
        // whether it succeeded or not.
        send(false, params(context, Const.APP_INTERFACE), new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                AppInterfaceResult result = ok(json, AppInterfaceResult.class);
                if (result != null && result.getData() != null) {
                    SPUtils.getInstance(context).setVpnHttp(result.getData().isVpnHttp());
                    // The shield list is replaced only when the response carries one, so an absent
                    // list keeps the names that AssignProductUtils reads from SPUtils.
                    if (result.getData().getShieldApps() != null) {
                        SPUtils.getInstance(context).setAppShield(result.getData().getShieldApps());
                    }
                }
            }
        }, new SplashAppInterfaceEvent());
    }

    /**
     * 保存用户信息
     */
    public void saveAppInfo(Context context) {
        RequestParams params = params(context, Const.SAVE_APP_INFO);
        // Device brand, model and Android release go in the POST body.
        params.addBodyParameter("brand", Build.BRAND);
        params.addBodyParameter("model", Build.MODEL);
        params.addBodyParameter("osVersion", Build.VERSION.RELEASE);
        // No listener, so the response itself is ignored and only SaveUserInfoEvent follows.
        send(true, params, null, new SaveUserInfoEvent());
    }

    /**
     * 上报屏蔽名单里已安装与未安装的应用，后台返回是否屏蔽
     */
    public void appShield(Context context, List<String> installList, List<String> unInstallList) {
        RequestParams params = params(context, Const.APP_SHIELD);
        // Both lists become comma-joined strings; for example, [p1, p2] gives "p1,p2".
        params.addBodyParameter("installList", TextUtils.join(",", installList));
        params.addBodyParameter("unInstallList", TextUtils.join(",", unInstallList));
        send(true, params, new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                // A code-0 reply without a data field reads as false, which onShieldResult
                // ignores. This request posts no event.
                ShieldResult result = ok(json, ShieldResult.class);
                if (result != null) {
                    ShieldUtils.getInstance().onShieldResult(result.data);
                }
            }
        });
    }

    /**
     * VPN及双点上报
     */
    public void vpn(Context context, boolean isVpn, boolean isShuangDian) {
        RequestParams params = params(context, Const.VPN);
        if (isVpn) {
            // The vpn field is sent only when isVpn is set and holds the current transport check;
            // shuangDian is always sent.
            params.addBodyParameter("vpn", String.valueOf(isVpnConnected(context)));
        }
        params.addBodyParameter("shuangDian", String.valueOf(isShuangDian));
        send(true, params, new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                // Marks a successful VPN report only for calls that included the vpn field and got
                // code 0.
                if (isVpn && ok(json, BaseResult.class) != null) {
                    SPUtils.getInstance(context).setVpnHttpUp(true);
                }
            }
        }, new SplashVpnEvent());
    }

    /**
     * 广告配置：各广告位的开关、id、广告位类型
     */
    public void adConfig(Context context) {
        // Events are chosen before sending and the flag is cleared at once, so only the first
        // adConfig after a successful sceneSave also posts MarketCommentAdConfigEvent. For
        // example, after sceneSave succeeds, adConfig posts both events and a second adConfig
        // posts only SplashAdConfigEvent.
        Object[] events = isSceneSaved ? new Object[]{new SplashAdConfigEvent(), new MarketCommentAdConfigEvent()} : new Object[]{new SplashAdConfigEvent()};
        isSceneSaved = false;
        send(false, params(context, Const.AD_CONFIG), new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                AdConfigResult result = ok(json, AdConfigResult.class);
                // On a failed or empty answer nothing is stored, but send still posts the chosen
                // events.
                if (result == null || result.data == null) {
                    return;
                }
                AdConfig c = result.data;
                SPUtils sp = SPUtils.getInstance(context);
                sp.setAdSDKInit(c.adSdkInit);
                sp.setBackgroundAdTime(c.backgroundAdTime);
                sp.setAppLooperAdTime(c.appLooperAdTime);
                // slot() swaps a missing slot for a new AdSlot. Its defaults (show false, null
                // ids, type 0) then overwrite the stored values, which switches that slot off
                // instead of keeping the old settings.
                AdSlot s = slot(c.splash);
                sp.setSplashAdShow(s.show);
                sp.setSplashAdId(s.id);
                sp.setSplashAdSpaceType(s.spaceType);
                s = slot(c.splashSecond);
                sp.setSplashSecondAdShow(s.show);
                sp.setSplashSecondAdId(s.id);
                sp.setSplashSecondAdSpaceType(s.spaceType);
                s = slot(c.homeFlash);
                sp.setHomeFlashAdShow(s.show);
                sp.setHomeFlashAdId(s.id);
                sp.setHomeFlashAdSpaceType(s.spaceType);
                s = slot(c.background);
                sp.setBackgroundAdShow(s.show);
                sp.setBackgroudAd(s.id);
                sp.setBackgroundAdSpaceType(s.spaceType);
                s = slot(c.backgroundFlash);
                sp.setBackgroundFlashAdShow(s.show);
                sp.setBackgroundFlashAdId(s.id);
                sp.setBackgroundFlashAdSpaceType(s.spaceType);
                s = slot(c.exitApp);
                sp.setExitAppAdShow(s.show);
                sp.setExitAppAdId(s.id);
                sp.setExitAppAdSpaceType(s.spaceType);
                s = slot(c.appLooper);
                sp.setAppLooperAdShow(s.show);
                sp.setAppLooperAdId(s.id);
                sp.setAppLooperAdSpaceType(s.spaceType);
                s = slot(c.xinXiLiu);
                sp.setXinXiLiuAdShow(s.show);
                sp.setXinXiLiuAdId(s.id);
                sp.setXinXiLiuAdSpaceType(s.spaceType);
                s = slot(c.search);
                sp.setSearchAdShow(s.show);
                sp.setSearchAdId(s.id);
                sp.setSearchAdSpaceType(s.spaceType);
                s = slot(c.jiLiFloat);
                sp.setJiLiFloatAdShow(s.show);
                sp.setJiLiFloatAdId(s.id);
                sp.setJiLiFloatAdSpaceType(s.spaceType);
                // Only the two jiLi slots store freeTimeId; the value in every other slot is
                // dropped.
                sp.setJiLiFloatAdFreeTimeId(s.freeTimeId);
                s = slot(c.jiLiFixed);
                sp.setJiLiFixedAdShow(s.show);
                sp.setJiLiFixedAdId(s.id);
                sp.setJiLiFixedAdSpaceType(s.spaceType);
                sp.setJiLiFixedFreeTimeAdId(s.freeTimeId);
            }
        }, events);
    }

    /**
     * 场景配置：好评场景的id、开关、间隔与奖励
     */
    public void sceneConfig(Context context) {
        // Unlike adConfig, no event is posted, so callers have nothing to wait on for this
        // response.
        send(false, params(context, Const.SCENE_CONFIG), new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                SceneConfigResult result = ok(json, SceneConfigResult.class);
                if (result == null || result.data == null) {
                    return;
                }
                SceneConfig c = result.data;
                SPUtils sp = SPUtils.getInstance(context);
                // Gson leaves int fields missing from the JSON at 0, and those zeros are stored
                // like real values.
                sp.setAdSceneConfigId(c.configId);
                sp.setAdSceneStatus(c.status);
                sp.setAdSceneLooperSecond(c.looperSecond);
                sp.setAdSceneFloatId(c.floatId);
                sp.setAdSceneFloatStatus(c.floatStatus);
                sp.setAdSceneFixedId(c.fixedId);
                sp.setAdSceneFixedStatus(c.fixedStatus);
                sp.setMarketCommentDisTime(c.disTime);
                sp.setMarketCommentBenefit(c.benefit);
                sp.setMarketCommentShowCount(c.showCount);
            }
        });
    }

    /**
     * 好评文案
     */
    public void scenePraise(Context context) {
        send(false, params(context, Const.SCENE_PRAISE), new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                TextResult result = ok(json, TextResult.class);
                // Only the code is checked, so a reply without data passes null to
                // setMarketCommentPraise.
                if (result != null) {
                    SPUtils.getInstance(context).setMarketCommentPraise(result.data);
                }
            }
        });
    }

    /**
     * 会员过期状态
     */
    public void expireStatus(Context context) {
        send(false, params(context, Const.VIP_OVER_TIME), new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                VipInfoResult result = ok(json, VipInfoResult.class);
                // The membership flag and end time are stored together, and only when data is
                // present.
                if (result != null && result.getData() != null) {
                    SPUtils.getInstance(context).setVip(result.getData().isVip());
                    SPUtils.getInstance(context).setVipEndTime(result.getData().getEndTime());
                }
            }
        });
    }

    /**
     * 场景数据上传（好评领取去广告）
     */
    public void sceneSave(Context context, String sceneId, OnHttpListener onHttpListener) {
        RequestParams params = params(context, Const.SCENE_SAVE);
        params.addBodyParameter("sceneId", sceneId);
        send(true, params, new OnHttpListener() {
            @Override
            public void onSuccess(String json) {
                // Code 0 sets the flag and any other answer clears it, so a failed save cancels an
                // earlier success that adConfig has not yet consumed. A network error leaves the
                // flag unchanged.
                isSceneSaved = ok(json, BaseResult.class) != null;
                // The caller's listener gets the raw body whatever the code, and it must not be
                // null because both paths call it directly.
                onHttpListener.onSuccess(json);
            }

            @Override
            public void onError(Throwable throwable) {
                onHttpListener.onError(throwable);
            }
        });
    }

    /**
     * 激励广告获得免广告时长
     */
    public void freeTimeAdvert(Context context, String freeTimeId) {
        RequestParams params = params(context, Const.FREE_TIME_ADVERT);
        params.addBodyParameter("freeTimeId", freeTimeId);
        send(true, params, new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                // On code 0, posts FreeTimeAdEvent and then fetches the ad configuration again.
                // That fetch posts SplashAdConfigEvent and, if a scene save is pending, consumes
                // that flag too.
                if (ok(json, BaseResult.class) != null) {
                    EventBus.getDefault().post(new FreeTimeAdEvent());
                    adConfig(context);
                }
            }
        });
    }

    /**
     * 微信配置
     */
    public void wechatConfig(Context context) {
        send(false, params(context, Const.WECHAT_CONFIG), new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                WechatConfigResult result = ok(json, WechatConfigResult.class);
                if (result != null && result.getData() != null) {
                    SPUtils.getInstance(context).setWechatAppId(result.getData().getAppId());
                    SPUtils.getInstance(context).setWechatSecret(result.getData().getSecret());
                }
            }
        });
    }

    /**
     * 功能开关
     */
    public void getFeatureList(Context context) {
        send(false, params(context, Const.DICT), new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                FeatureResult result = ok(json, FeatureResult.class);
                // Only logShow is read from the feature answer.
                if (result != null && result.data != null) {
                    SPUtils.getInstance(context).setLogShow(result.data.logShow);
                }
            }
        });
    }

    /**
     * 产品配置里的安装包地址
     */
    public void apkUrl(Context context) {
        // Reads the shared AppInterface shape from the Const.PROXY endpoint and keeps only the
        // package download address.
        send(false, params(context, Const.PROXY), new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                AppInterface data = appData(json);
                if (data != null) {
                    SPUtils.getInstance(context).setApkUrl(data.getApkUrl());
                }
            }
        });
    }

    /**
     * 应用信息：APP CODE、邮箱、备案号
     */
    public void appInfo(Context context) {
        send(false, params(context, Const.APP_INFO), new OnSuccess() {
            @Override
            public void onSuccess(String json) {
                AppInterface data = appData(json);
                if (data != null) {
                    SPUtils.getInstance(context).setAppCode(data.getAppCode());
                    SPUtils.getInstance(context).setEmail(data.getEmail());
                    SPUtils.getInstance(context).setBeiAnHao(data.getBeiAnHao());
                }
            }
        });
    }

    /**
     * 协议地址，结果通过ProxyEvent返回
     */
    public void proxyConfig(Context context, int type) {
        String title;
        // The title depends only on type; an unknown type gets an empty title, but the request is
        // still sent.
        switch (type) {
            case Const.USER_PROXY:
                title = "用户协议";
                break;
            case Const.PRIVATE_PROXY:
                title = "隐私政策";
                break;
            case Const.VIP_PROXY:
                title = "会员服务协议";
                break;
            case Const.GONG_XIANG:
                title = "个人信息收集清单";
                break;
            case Const.SDK_LIST:
                title = "第三方SDK清单";
                break;
            default:
                title = "";
                break;
        }
        RequestParams params = params(context, Const.PROXY2);
        // The raw type number travels as the agreementType query parameter.
        params.addQueryStringParameter("agreementType", String.valueOf(type));
        send(false, params, new OnHttpListener() {
            @Override
            public void onSuccess(String json) {
                ProxyConfigResult result = GsonUtil.stringToObject(json, ProxyConfigResult.class);
                // Parses without ok(), so a nonzero code can still forward the server's msg; an
                // unparseable body gives a null message.
                if (result != null && result.getCode() == 0) {
                    EventBus.getDefault().post(new ProxyEvent(title, result.getData(), true, null));
                } else {
                    EventBus.getDefault().post(new ProxyEvent(title, null, false, result == null ? null : result.getMsg()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network errors, and cancellations that send routes here, also post a ProxyEvent
                // with the title, so the subscriber hears back on failure too.
                EventBus.getDefault().post(new ProxyEvent(title, null, false, throwable.getMessage()));
            }
        });
    }

    /**
     * 意见反馈，结果通过FeedbackResultEvent返回
     */
    public void feedback(Context context, String userFeedType, String content, String userContact, String picList) {
        RequestParams params = params(context, Const.FEED_BACK);
        params.addBodyParameter("userFeedType", userFeedType);
        params.addBodyParameter("content", content);
        params.addBodyParameter("userContact", userContact);
        params.addBodyParameter("picList", picList);
        send(true, params, new OnHttpListener() {
            @Override
            public void onSuccess(String json) {
                // An unparseable body reports failure with a fixed server-error message. Otherwise
                // success means code 0, and the server's msg is passed along.
                BaseResult result = GsonUtil.stringToObject(json, BaseResult.class);
                if (result == null) {
                    EventBus.getDefault().post(new FeedbackResultEvent(false, "服务器错误"));
                } else {
                    EventBus.getDefault().post(new FeedbackResultEvent(result.getCode() == 0, result.getMsg()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // toString puts the exception class name before its message.
                EventBus.getDefault().post(new FeedbackResultEvent(false, throwable.toString()));
            }
        });
    }

    /**
     * 新闻列表，返回原文给调用方解析
     */
    public void newsList(String type, int page, int pageSize, OnHttpListener onHttpListener) {
        // Built without params(), so no package name, channel or oaid is sent and no Context is
        // needed.
        RequestParams params = new RequestParams(Const.BASE_URL + Const.NEWS_LIST);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter("page_size", String.valueOf(pageSize));
        // The listener gets the raw body; null is allowed because send checks for it.
        send(false, params, onHttpListener);
    }

    /**
     * 广告请求上报
     */
    public void adRequestPost(Context context, String adId, int spaceType) {
        // Fire-and-forget: there is no listener and no event, so the outcome is only logged.
        send(true, adParams(context, Const.AD_REQUEST, adId, spaceType), null);
    }

    /**
     * 广告展示上报
     */
    public void adShowPost(Context context, String adId, int spaceType, String sdkId, int ecpmFrom, String ecpm) {
        RequestParams params = adParams(context, Const.AD_SHOW, adId, spaceType);
        params.addBodyParameter("sdkId", sdkId);
        // ecpmFrom is sent as its decimal string, while ecpm is passed through as given.
        params.addBodyParameter("ecpmFrom", String.valueOf(ecpmFrom));
        params.addBodyParameter("ecpm", ecpm);
        send(true, params, null);
    }

    /**
     * 广告关闭上报
     */
    public void adBackPost(Context context, String adId, int spaceType) {
        send(true, adParams(context, Const.AD_BACK, adId, spaceType), null);
    }

    /**
     * Adds adId and spaceType to the body on top of the common parameters; the three ad reports
     * share it.
     */
    private RequestParams adParams(Context context, String path, String adId, int spaceType) {
        RequestParams params = params(context, path);
        params.addBodyParameter("adId", adId);
        params.addBodyParameter("spaceType", String.valueOf(spaceType));
        return params;
    }

    /**
     * 每个接口都带上包名、渠道与oaid
     */
    private RequestParams params(Context context, String path) {
        // The full URL is BASE_URL followed by the endpoint path.
        RequestParams params = new RequestParams(Const.BASE_URL + path);
        params.addQueryStringParameter("packageName", context.getPackageName());
        params.addQueryStringParameter("channel", Utils.getInstance().getChannelName(context));
        String oaid = SPUtils.getInstance(context).getOaid();
        // A missing oaid is sent as an empty value, so the parameter is always present.
        params.addQueryStringParameter("oaid", oaid == null ? "" : oaid);
        return params;
    }

    /**
     * 回调在主线程；成功或失败后都会依次发出events
     */
    private void send(boolean isPost, RequestParams params, OnHttpListener onHttpListener, Object... events) {
        // One callback per request: it forwards results to the optional listener and then posts
        // the events.
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "result " + result);
                if (onHttpListener != null) {
                    onHttpListener.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(TAG, "error " + ex);
                if (onHttpListener != null) {
                    onHttpListener.onError(ex);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancellation reaches the listener as onError, so listeners see a single
                // failure path.
                if (onHttpListener != null) {
                    onHttpListener.onError(cex);
                }
            }

            @Override
            public void onFinished() {
                // Events are posted in the given order after onSuccess or onError has run, so
                // subscribers read SPUtils values that are already saved; for example,
                // SplashAdConfigEvent comes before MarketCommentAdConfigEvent.
                for (Object event : events) {
                    EventBus.getDefault().post(event);
                }
            }
        };
        // POST is used by the calls that add body parameters, and GET by the rest.
        if (isPost) {
            x.http().post(params, callback);
        } else {
            x.http().get(params, callback);
        }
    }

    /**
     * 解析成功（code为0）时返回结果，否则返回null
     */
    private static <T extends BaseResult> T ok(String json, Class<T> clazz) {
        // For example, a body with code 0 returns the parsed object, code 1 returns null, and
        // malformed JSON returns null from GsonUtil.
        T result = GsonUtil.stringToObject(json, clazz);
        return result != null && result.getCode() == 0 ? result : null;
    }

    private static AppInterface appData(String json) {
        AppInterfaceResult result = ok(json, AppInterfaceResult.class);
        // Returns the data of a code-0 AppInterfaceResult, or null; apkUrl and appInfo use it.
        return result == null ? null : result.getData();
    }

    private static AdSlot slot(AdSlot slot) {
        return slot == null ? new AdSlot() : slot;
    }

    /**
     * 网络层是否走VPN
     */
    private static boolean isVpnConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no capabilities for the active network, counts as no VPN.
        NetworkCapabilities capabilities = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * Listener for calls that act only on success. Errors are dropped here, while send still posts
     * any events.
     */
    private abstract static class OnSuccess implements OnHttpListener {
        @Override
        public void onError(Throwable throwable) {
        }
    }

    private static class ShieldResult extends BaseResult {
        /**
         * The backend's shield answer; true makes ShieldUtils close the ads.
         */
        private boolean data;
    }

    private static class TextResult extends BaseResult {
        private String data;
    }

    private static class FeatureResult extends BaseResult {
        private Features data;
    }

    private static class Features {
        private boolean logShow;
    }

    private static class SceneConfigResult extends BaseResult {
        private SceneConfig data;
    }

    /**
     * Gson fills these by field name, so each name must match the server's JSON key; renaming one
     * leaves it at its default.
     */
    private static class SceneConfig {
        private String configId, floatId, fixedId;
        private int status, looperSecond, floatStatus, fixedStatus, disTime, benefit, showCount;
    }

    private static class AdConfigResult extends BaseResult {
        private AdConfig data;
    }

    private static class AdConfig {
        private boolean adSdkInit;
        private int backgroundAdTime, appLooperAdTime;
        private AdSlot splash, splashSecond, homeFlash, background, backgroundFlash, exitApp, appLooper, xinXiLiu, search, jiLiFloat, jiLiFixed;
    }

    /**
     * One ad position; a fresh instance from slot() keeps the defaults false, null and 0.
     */
    private static class AdSlot {
        private boolean show;
        private String id, freeTimeId;
        private int spaceType;
    }
}
