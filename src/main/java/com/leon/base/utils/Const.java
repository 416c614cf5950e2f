/*
 * Central table of app constants: a log tag, the server base URL, an API key value, endpoint paths
 * for each server call, integer codes for agreement types and an ad SDK key. Each endpoint path
 * starts with a slash and shares the same API prefix, one path per feature such as login, VIP,
 * payments, ad reporting, uploads and news. BASE_URL and WECHAT_CONFIG are not final, so code can
 * reassign them at runtime; every other field here is final.
 */
package com.leon.base.utils;

/**
 * AppUtils passes USER_PROXY 1, PRIVATE_PROXY 2, VIP_PROXY 3, GONG_XIANG 5 and SDK_LIST 6 as the
 * type argument of HttpUtils.proxyConfig, so each agreement or list page is picked by its number;
 * changing a number changes which document that call requests. Because BASE_URL is a mutable
 * static field, a value assigned to it at runtime is what every later reader of the field sees.
 */
public class Const {
    /**
     * 日志TAG
     */
    public static final String TAG = "leon_log";
    /**
     * 域名
     */
    public static String BASE_URL = "https://203.0.113.18:8081";
    /**
     * 加密算法key
     */
    public static final String API_KEY = "YOUR_API_KEY";
    /**
     * 微信配置接口
     */
    public static String WECHAT_CONFIG = "/renren-api/api/getConfingwechatinfo";
    /**
     * 微信登录
     */
    public static final String WECHAT_LOGIN = "/renren-api/api/weChatLogin";
    /**
     * vip会员信息配置
     */
    public static final String VIP_INFO = "/renren-api/api/vipInfo";
    /**
     * 保存登录用户信息
     */
    public static final String SAVE_APP_INFO = "/renren-api/api/saveAppUserInfo";
    /**
     * 登出
     */
    public static final String LOG_OUT = "/renren-api/api/logout";
    /**
     * 注销
     */
    public static final String LOG_OFF = "/renren-api/api/logoff";
    /**
     * 到期时间 对比时间
     */
    public static final String VIP_OVER_TIME = "/renren-api/api/getOverTime";
    /**
     * 获取配置表信息
     */
    public static final String DICT = "/renren-api/api/getDictLable";
    /**
     * 微信支付
     */
    public static final String WECHAT_PAY_ORDER = "/renren-api/api/wx/pay/createOrderByConfig";
    /**
     * 支付宝支付
     */
    public static final String ALI_PAY_ORDER = "/renren-api/api/alipay/appAilPay";
    /**
     * 引导页
     */
    public static final String GUIDE_CONFIG = "/renren-api/api/getBootPageLink";
    /**
     * 场景
     */
    public static final String SCENE_CONFIG = "/renren-api/api/scene/info";
    /**
     * 场景数据上传
     */
    public static final String SCENE_SAVE = "/renren-api/api/scene/data";
    /**
     * OAID配置
     */
    public static final String OAID_CONFIG = "/renren-api/api/getOaIdContent";
    /**
     * 产品协议
     */
    public static final String PROXY2 = "/renren-api/api/productAgreement";
    /**
     * 产品配置
     */
    public static final String PROXY = "/renren-api/api/getAppProductBase";
    /**
     * 广告配置
     */
    public static final String AD_CONFIG = "/renren-api/api/getAdLocationConfigurationInformation";
    /**
     * 应用接口配置
     */
    public static final String APP_INTERFACE = "/renren-api/api/getAppInteface";
    /**
     * 意见反馈
     */
    public static final String FEED_BACK = "/renren-api/api/appUser/feedback/save";
    /**
     * vip会员列表
     */
    public static final String VIP_LIST = "/renren-api/api/getAppConfigMembersPricePackage";
    /**
     * 服务协议地址
     */
    public static final String SYS_PDF = "/renren-api/api/getSysPdf";
    /**
     * 保存屏蔽用户
     */
    public static final String APP_SHIELD = "/renren-api/api/saveShieldUser";
    /**
     * 应用信息接口
     */
    public static final String APP_INFO = "/renren-api/api/getAppInfo";
    /**
     * VPN及双点上报
     */
    public static final String VPN = "/renren-api/api/saveVpnUser";
    /**
     * 好评文案
     */
    public static final String SCENE_PRAISE = "/renren-api/api/scene/praise";
    /**
     * 激励广告免广告时长
     */
    public static final String FREE_TIME_ADVERT = "/renren-api/api/freeTimeAdvert";
    /**
     * 广告请求上报
     */
    public static final String AD_REQUEST = "/renren-api/api/advert/request";
    /**
     * 广告展示上报
     */
    public static final String AD_SHOW = "/renren-api/api/advert/show";
    /**
     * 广告关闭上报
     */
    public static final String AD_BACK = "/renren-api/api/advert/back";
    /**
     * 文件上传
     */
    public static final String UPLOAD = "/renren-api/api/upload";
    /**
     * 新闻列表
     */
    public static final String NEWS_LIST = "/renren-api/api/news/list";
    /**
     * 用户协议类型
     */
    public static final int USER_PROXY = 1;
    /**
     * 隐私政策类型
     */
    public static final int PRIVATE_PROXY = 2;
    /**
     * 会员服务协议
     */
    public static final int VIP_PROXY = 3;
    /**
     * 共享清单URL
     */
    public static final int GONG_XIANG = 5;
    /**
     * SDK列表URL
     */
    public static final int SDK_LIST = 6;
    /**
     * GroMore的appKey
     */
    public static final String GROMORE_APP_KEY = "YOUR_GROMORE_APP_KEY";
}
