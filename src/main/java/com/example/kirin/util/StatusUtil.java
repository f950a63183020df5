/*
 * Collects the integer codes and string keys the app compares against, grouped by the comments
 * above each block. The same number often appears in several groups, so a code only has meaning
 * together with the field it is compared to. SharedPreferencesUtil takes its preference keys and
 * the shop-type default from here. A few fields are plain mutable statics and act as process-wide
 * shared state.
 */
package com.example.kirin.util;

public class StatusUtil {
    /**
     * Stock movement kinds run 1 to 4 with MDCK below; VOUCHER also equals 3, the same as MDRK, so
     * the two cannot be told apart by value.
     */
    public static final int JXSCK = 1;//经销商出库
    public static final int JXSTH = 2;//经销商退货
    public static final int MDRK = 3;//门店入库
    public static final int VOUCHER = 3;//凭证

    //单据类型
    public static final int INVOICE = 2;//发票
    public static final int COUPONS = 2;
    public static final int MDCK = 4;//门店出库

    public static final int PAGE = 1;
    public static final int NUM = 10;
    public static final int REFRESH = 100;
    /**
     * Loadmore and Refresh are non-final statics shared by every caller; Refresh starts false by
     * default and Loadmore starts true, and any class can flip either.
     */
    public static boolean Loadmore = true;
    public static boolean Refresh;
    //优惠券状态
    public static final int CANUSE = 0;//可用
    public static final int USED = 1;//已用
    public static final int EXPIRED = 2;//已过期

    //生效范围
    public static final int INVARIABILITY = 0;//全商品生效
    public static final String ALL = "ALL";

    //领取地址
    public static final int ADDRESS = 1;//店铺地址
    /**
     * SELECT doubles as the default that SharedPreferencesUtil.getShopType returns when no shop
     * type was saved.
     */
    public static final int SELECT = 1;//经销商
    public static final int ACTIVATED = -1;//未激活
    public static final int ADD = 1;//已激活

    //领取门槛
    public static final int NOACTIVITY = 0;//无门槛
    public static final int REDUCE = -1;//满多少减
    /**
     * SHOPTYPE is the preference key for the shop type, not a code value.
     */
    public static String SHOPTYPE = "shop_type";

    //认证
    public static final int USER_AUTHENTICATION = 1 ;//已认证
    //新型认证
    public static final int USER_AUTHENTICATION_GUO = 2 ;//已认证

    public static final int USER_NOTAUTHENTICATION = 0;//未认证

    public static final int NOTCERTIFIED = 0;//未认证


    public static final int LOCATION = 2;//位置权限

    public static final int ALLKU = 1;//所有库
    /**
     * CANPUSH is non-final and defaults to 0, the opposite of NOCANPUSH at 1.
     */
    public static int CANPUSH;//可以推送
    public static int NOCANPUSH = 1;//不推送
    public static final int DJQUNACTIVATED = 4;
    public static String WAY = "way";//领劵方式

    //订单状态
    public static final int ORDERALL = 0;//全部订单
    /**
     * Order states run 0 to 6 in sequence, with 0 standing for all orders rather than a single
     * state.
     */
    public static final int ORDERPAY = 1;//待付款
    public static final int ORDERPROJECT = 2;//待项目
    public static final int ORDERPROJECTPART = 3;//项目部分完成
    public static final int ORDERPROJECTALL = 4;//项目全部完成
    public static final int ORDERFINISH = 5;//订单完成
    public static final int ORDERCLOSE = 6;//订单关闭

    public static final int READPHONESTATE = 3;//获取手机信息

    public static final int PERMISS = 1;//权限

    public static final int BTN_ADD_CAR = 100;

    public static final int BTN_BUY_PROJECT = 101;


    public static String  TRADE_TYPE  = "trade";
    public static final int RETURNVISIT = 2;
    public static final int UNDERREVIEW = 1;
    public static final int APPROVED = 3;
    public static final int REVIEWREJECTED = 2;

    /**
     * These order states are text values, kept separate from the integer order codes above.
     */
    public static final String WAIT_PAY = "WAIT_PAY";
    public static final String WAIT_ROG = "WAIT_ROG";
    public static final String COMPLETE = "COMPLETE";
    public static final String CANCELLED = "CANCELLED";
    public static final String CONFIRM = "CONFIRM";

    /**
     * Notice types are non-final, so code can reassign them at run time.
     */
    public static int SYSTEM_NOTICE = 2;
    public static int ORDER_NOTICE = 1;
    public static int DEFAULT_NOTICE = 0;
    /**
     * INTEGRAL and ISSUE_INTEGRAL share 5, and REBATE and ISSUE_REBATE share 6, so each pair is
     * interchangeable in comparisons.
     */
    public static final int ISSUE_COUPON = 3;//发放优惠卷
    public static final int ISSUE_GIF_COUPON = 2;//发放赠品券
    public static final int INTEGRAL = 5;//积分
    public static final int ISSUE_INTEGRAL = 5;//发放积分
    public static final int ISSUE_REBATE = 6;//发放返利
    public static final int REBATE = 6;//返利
    public static final int BEFORE_INTEGRAL = 7;//预计积分
    public static final int BEFORE_REBATE = 8;//预计返利

    /**
     * Image slots run 0 to 4, with the business licence at 0.
     */
    public static final int IMG_KEEPER_IMG = 1;//店员和证明
    public static final int IMG_LICENSE = 0;//营业执照
    public static final int IMG_KEEPER_IMG_BAK = 2;//店员和证明
    public static final int IMG_SHOP_RESCUE = 3;
    public static final int IMG_SHOP = 4;


    public static final int RETURN = 2;
    public static final int OUT = 1;

    public static String OTHER = "other";
    public static String ORDER = "order";
    public static String SHOP = "shop";
    public static String MEMBER = "member";
    /**
     * WIFIMAC, WARPWEFT and BRAND are keys SharedPreferencesUtil writes into the USER preferences
     * file.
     */
    public static String WIFIMAC = "WIFIMAC";
    public static String WARPWEFT = "WARPWEFT";
    public static String BRAND = "Brand";

    public static String PAY_MODE = "normal";

    public static String APPID = "YOUR_WECHAT_APP_ID";
    public static String APPSECRET = "YOUR_WECHAT_APP_SECRET";
    public static String USERNAME = "YOUR_MINI_PROGRAM_USERNAME";

    public static String CLIENT_TYPE = "NATIVE";
    public static String LOGIN = "LOGIN";
    /**
     * USER names both the preferences file and the key of the stored login list inside it.
     */
    public static String USER = "USER";
    /**
     * ShopCheckStatus, imgString and Permission are further SharedPreferencesUtil keys; the stored
     * value is the string on the right, not the field name.
     */
    public static String ShopCheckStatus = "ShopCheckStatus";
    public static String isMemberAlone = "isMemberAlone";
    public static String imgString = "isMemberAlone";
    public static String Permission = "Permission";
    public static String BUY_NOW = "BUY_NOW";
    public static String CART = "CART";
    public static String GOODS = "goods";
    public static String GOODSID = "goods_id";

    public static String EXTERNAL_STORAGE = "EXTERNAL_STORAGE";

    public static String SCANNERDATA = "scannerdata";
    public static String SCANACTION = "com.android.server.scannerservice.broadcast";
    public static String SCANACTION1 = "com.android.scanservice.scancontext";
    public static String CAMERA = "CAMERA";

    public static String READ_PHONE_STATE="READ_PHONE_STATE";

    public static String ACCESS_FINE_LOCATION="LOCATION";

    public static String DEALERCODE = "dealer_code";

    public static String DATA = "data";//返回数据

    public static String TITLE = "title";

    public static String TYPE = "type";

    /**
     * Key under which SharedPreferencesUtil keeps the search keyword list as JSON text.
     */
    public static String stringList = "stringList";//搜索关键字


}
