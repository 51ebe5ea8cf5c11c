/*
 * Holds HTTP endpoint strings and default per-page display values as static fields, which other
 * classes read directly without an instance. Several URLs end in a query key with an empty value,
 * so callers append a path or an id to complete the request.
 */
package com.tv.ui.metro.utils;

/**
 * HTTP接口地址
 */
public class URLS {

    /**
     * Ends with url=, so the caller appends an API path to form the full request address.
     */
    public static final String SERVER_PRODUCTION = "http://www.shop-api.example/ecs/tvapi/?project=baijiaxing&url=";
    public static final String SERVER_DEVELOPMENT = "http://shop.ecmobile.cn/ecmobile/?url=";
    
    //微信支付
    public static final String WEIXIN_PAY_REQUEST_URL = "http://shop.ecmobile.cn/ecmobile/payment/wxpay/beforepay.php";

    public static final String ADVERSE_URL ="http://www.shop-api.example/ecs/tvapi/?url=/goods";

    /**
     * Unlike most fields here, GH and HOME_METROUI_URL are not final, so they can be reassigned at
     * runtime and every later reader sees the new value.
     */
    public static String GH = "YOUR_GH_ID";
    public static String HOME_METROUI_URL = "http://www.metro-cms.example/tvserver/cms/app_api_ecm.php?project=wxtv";
    
    public static final String BACK_GROUND_URL = "http://pic1.win4000.com/wallpaper/f/57ec7fb6886cc.jpg";
    //News_UL数据地址
    public static final String NEW_DATA_WEIXINLIST = "http://www.shop-api.example/ecs/tvapi/?url=weixinlist&gh=";
    
    //肉感电视话题
    public static final String GH_SHUIDAOJIA = "YOUR_SECOND_GH_ID";
    
    
    //设置网址
	public static final String SETTING = "http://m.tv-service.example/tvapi/?url=/shop_config&gh=YOUR_SETTING_GH_ID";
    //支付回调地址
    public static final String WAP_PAY_CALLBCK_PRODUCTION = "" +
            "http://shop.ecmobile.cn/ecmobile/payment/app_callback.php?";
    /**
     * Holds the same value as the production callback; both end in ?, so query parameters are
     * appended directly.
     */
    public static final String WAP_PAY_CALLBCK_DEVELOPMENT = "" +
            "http://shop.ecmobile.cn/ecmobile/payment/app_callback.php?";
	public static final String WEIXIN_ERWEIMA = "http://m.tv-service.example/tvapi/?url=/wxtv_erweima";
    //下载地址
    public static final String WEIXINDOWNLOAD = "http://m.tv-service.example/download/";
	//设置网址
	public static final String WEIXIN_SETTING = "http://m.tv-service.example/tvapi/?url=/shop_config&act=list_edit";
	//微信 列表
	public static final String WEIXINLIST = "http://m.tv-service.example/tvapi/?url=/wxtv_getinfo&gh=";
    //访问统计
    public static final String VISITS = "http://m.tv-service.example/tvapi/?url=/wxtv_visit";

	//每个页面停留的时间
	public static final int VIDEO_TIME = 7;
    /**
     * These per-page display values are plain ints and the code states no unit.
     * TurnToJson.turnSettingDataToJson takes image, text, slide and advert times plus a silence
     * flag, which are the same kinds of settings as these fields.
     */
    public static final int VOICE_TIME = 7;
    public static final int TEXT_READ_TIME = 8;
    public static final int IMAGE_TIME = 2;
    public static final int ADVERTISE_TIME = 2;
    public static final boolean IS_SILENCE = false;
    //更新的版本
    public static final String WEIXIN_UPDATE = "http://update.package-host.example/phpcms96/" +
            "install_package/index.php?m=dbsource&c=call&a=get&id=12";
}
