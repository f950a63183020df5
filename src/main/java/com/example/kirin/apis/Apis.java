/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one relative URL.
 * Retrofit generates an implementation that turns the arguments into path segments, query
 * parameters, form fields, multipart parts or a serialized body. Invoking a method sends nothing:
 * the returned Call runs later through execute() or enqueue(), and the response is converted into
 * the named result bean. The interface holds no state, so session, header and base-URL handling
 * belong to the Retrofit and OkHttp client that creates it.
 */
package com.example.kirin.apis;

import com.example.kirin.bean.ActivePageResultBean;
import com.example.kirin.bean.AddCartSkuResultBean;
import com.example.kirin.bean.AddressResultBean;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.bean.AppPayBuyWXResultBean;
import com.example.kirin.bean.AppPayBuyZhiResultBean;
import com.example.kirin.bean.AppPayResultResultBean;
import com.example.kirin.bean.ArticleResultBean;
import com.example.kirin.bean.BandPhoneResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.CartAllSkuResultBean;
import com.example.kirin.bean.CheckShopStatusResultBean;
import com.example.kirin.bean.ChectVersionResultBean;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.bean.CustomerResultBean;
import com.example.kirin.bean.DealerCmInfoResultBean;
import com.example.kirin.bean.DiscountInfoResultBean;
import com.example.kirin.bean.GoodsSalesResultBean;
import com.example.kirin.bean.GoodsSkuDetailResultBean;
import com.example.kirin.bean.GoodsSpuDetailResultBean;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.HistoryQueryResultBean;
import com.example.kirin.bean.IDCardDistinguishResultBean;
import com.example.kirin.bean.IntegralBillInfoResultBean;
import com.example.kirin.bean.ListFocusPictureResultBean;
import com.example.kirin.bean.ListNoticeResultBean;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.bean.OperateDataResultBean;
import com.example.kirin.bean.OrderResultBean;
import com.example.kirin.bean.OrdersDetailResultBean;
import com.example.kirin.bean.OutBoundRequestBean;
import com.example.kirin.bean.PageDataResultBean;
import com.example.kirin.bean.PictureCodeResultBean;
import com.example.kirin.bean.ScanOutboundResultBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.bean.SearchSkuSaleAttrResultBean;
import com.example.kirin.bean.SearchSpuGoodsRequestBean;
import com.example.kirin.bean.SearchSpuGoodsResultBean;
import com.example.kirin.bean.ShopDetailResultBean;
import com.example.kirin.bean.SkuIssueInfoFromDBResultBean;
import com.example.kirin.bean.StoreAuditRequestBean;
import com.example.kirin.bean.SubmitOrderResultBean;
import com.example.kirin.bean.UncertifiedOfferResultBean;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.bean.WXTokenResultBean;
import com.example.kirin.bean.WorkBenchInfoResultBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves each against the Retrofit instance's base URL,
 * which must end with '/' or its last segment is dropped. A Call returned here can be executed
 * only once, so a retry needs clone().
 */
public interface Apis {


    /**
     * Both arguments fill path segments and Retrofit URL-encodes them, so a value containing '/'
     * becomes %2F instead of adding a segment. A null argument makes Retrofit throw
     * IllegalArgumentException when it builds the request.
     */
    @GET("captchas/{uuid}/{scene}")
    Call<PictureCodeResultBean> captchas(@Path("uuid") String uuid,@Path("scene") String scene);

    @POST("shops/apply/shopAuth")
    Call<BaseResultBean> shopAuth(@Body StoreAuditRequestBean requestBean);

    @Multipart
    @POST("uploaders")
    Call<UpImageResultBean> uploaders(@Part List<MultipartBody.Part> images);

    @POST("passport/login01")
    @FormUrlEncoded
    Call<LoginResultBean> jglogin(@FieldMap Map<String, String> map);

    /**
     * Path and query combine: mobile "138" with openid "a" and wechat "b" gives
     * passport/login/bind/138?openid=a&wechat=b. A null query argument is left out of the URL
     * instead of causing a failure.
     */
    @GET("passport/login/bind/{mobile}")
    Call<LoginResultBean> loginBindMobile(@Path("mobile") String mobile, @Query("openid") String openid, @Query("wechat") String wechat);

    @GET("passport/login/bind/wx")
    Call<WXTokenResultBean> loginWx(@Query("code") String code);

    @FormUrlEncoded
    @POST("passport/login_iso")
    Call<LoginResultBean> login_iso(@Field("mobile") String mobile, @Field("password") String password, @Field("uuid") String uuid);

    /**
     * The map holds Object values. Retrofit turns each one into a field string with the
     * converter's string conversion, which by default is toString().
     */
    @FormUrlEncoded
    @POST("passport/login/smscode/{mobile}")
    Call<BaseResultBean> sendSmscode(@Path("mobile") String mobile, @FieldMap Map<String, Object> params);

    /**
     * The SMS code and uuid travel as query parameters here, so they become part of the URL, not
     * the body.
     */
    @GET("passport/login/{mobile}")
    Call<BandPhoneResultBean> passportLogin(@Path("mobile") String mobile, @Query("sms_code") String sms_code, @Query("uuid") String uuid);

    @GET("members/listAddresses")
    Call<AddressesResultBean> listAddresses();

    @FormUrlEncoded
    @POST("members/addAddress")
    Call<BaseResultBean> addAddress(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("members/editAddress/{id}")
    Call<BaseResultBean> editAddress(@Path("id") String id, @FieldMap Map<String, Object> params);

    @GET("members/deleteAddress/{id}")
    Call<BaseResultBean> deleteAddress(@Path("id") String id);

    /**
     * The int becomes its decimal string in the path, so 42 gives
     * trade/checkout-params/setOrderAddressId/42. A POST with no body parameter is sent with an
     * empty request body.
     */
    @POST("trade/checkout-params/setOrderAddressId/{address_id}")
    Call<BaseResultBean> setAddressId(@Path("address_id") int addressId);

    @GET("regions/depth")
    Call<AddressResultBean> depth();

    @GET("query/area")
    Call<AddressResultBean> area();

    @GET("commonController/queryAreas")
    Call<AddressResultBean> queryAreas(@Query("") String query);

    /**
     * Takes the same request bean type as historyQuery, but posts to a different path and decodes
     * a different result bean.
     */
    @POST("customer/sc")
    Call<CustomerResultBean> customer(@Body HistoryQueryRequestBean requestBean);


    @POST("scannerSubmit/in")
    Call<ScannerSubmitResultBean> scannerSubmit(@Body OutBoundRequestBean requestBean);

    @POST("history/query")
    Call<HistoryQueryResultBean> historyQuery(@Body HistoryQueryRequestBean requestBean);


    @POST("history/queryDetail")
    Call<ScannerSubmitResultBean> queryDetail(@Body HistoryQueryRequestBean requestBean);

    @POST("scanner/sc")
    Call<ScanOutboundResultBean> getScannerInfo(@Body OutBoundRequestBean requestBean);

    @GET("goods/search/searchSkuSaleAttr")
    Call<SearchSkuSaleAttrResultBean> searchSkuSaleAttr(@Query("") String query);

    @POST("goods/search/searchSpuGoods")
    Call<SearchSpuGoodsResultBean> searchSpuGoods(@Body SearchSpuGoodsRequestBean requestBean);


    /**
     * The three strings fill the segments in order, so ("1","2","3") requests
     * pages/getPageData/1/2/3.
     */
    @GET("pages/getPageData/{client_type}/{page_type}/{brand}")
    Call<PageDataResultBean> getPageData(@Path("client_type") String client_type,@Path("page_type") String page_type,@Path("brand") String brand);

    @FormUrlEncoded
    @POST("shopBase/sms")
    Call<BaseResultBean> sms(@FieldMap Map<String, String> params);

    @POST("shops/uncertifiedOffer")
    Call<UncertifiedOfferResultBean> uncertifiedOffer();

    @GET("common/common/checkVersion")
    Call<ChectVersionResultBean> checkVersion(@Query("device_type") String device_type);

    /**
     * Built the same way as uploaders. carNumCardDistinguish below has the identical multipart
     * shape and decodes into the same result bean type.
     */
    @Multipart
    @POST("shops/iDCardDistinguish")
    Call<IDCardDistinguishResultBean> iDCardDistinguish(@Part List<MultipartBody.Part> images);

    @Multipart
    @POST("shops/carNumCardDistinguish")
    Call<IDCardDistinguishResultBean> carNumCardDistinguish(@Part List<MultipartBody.Part> images);


    @GET("pages/article")
    Call<ArticleResultBean> article();

    @GET("active-page/list")
    Call<ActivePageResultBean> activePage();

    @GET("goods/getGoodsSpuDetail/{goods_id}")
    Call<GoodsSpuDetailResultBean> getGoodsSpuDetail(@Path("goods_id") String goods_id);

    @GET("goods/getGoodsSkuDetail/{goods_id}")
    Call<GoodsSkuDetailResultBean> getGoodsSkuDetail(@Path("goods_id") String goods_id);

    @GET("focus-pictures/listFocusPicture")
    Call<ListFocusPictureResultBean> listFocusPicture(@Query("client_type") String client_type);


    /**
     * Page number and size are Strings here but ints in listOrder and listNotice. Retrofit writes
     * both forms the same way, so "1" and 1 each produce page_no=1.
     */
    @GET("trade/goods/saleGoodsList/{goods_id}")
    Call<GoodsSalesResultBean> saleGoodsList(@Path("goods_id") String goods_id, @Query("page_no") String page_no, @Query("page_size") String page_size);

    @GET("members/editDefaultAddress/{id}")
    Call<BaseResultBean> editDefaultAddress(@Path("id") String id);

    @GET("trade/carts/cartAllSku")
    Call<CartAllSkuResultBean> cartAllSku(@Query("way") String way);

    @GET("trade/carts/cartSkuChecked")
    Call<CartAllSkuResultBean> cartSkuChecked(@Query("way") String way);

    @FormUrlEncoded
    @POST("trade/carts/addCartSku")
    Call<AddCartSkuResultBean> addCartSku(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trade/carts/buyNow")
    Call<BaseResultBean> buyNow(@FieldMap Map<String, Object> params);

    /**
     * All ids share one path segment, so the caller must join them before the call. Any '/' in the
     * joined string is percent-encoded rather than splitting the path.
     */
    @POST("trade/carts/deleteCartSku/{sku_ids}")
    Call<BaseResultBean> deleteCartSku(@Path("sku_ids") String sku_ids);

    /**
     * The sku id chooses the URL, while the map supplies the form body.
     * updateSellerAllCheckedStatu below combines its seller id and map the same way.
     */
    @FormUrlEncoded
    @POST("trade/carts/updateCartSku/{sku_id}")
    Call<BaseResultBean> updateCartSku(@Path("sku_id") String sku_id, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trade/carts/updateAllSkuCheckedStatu")
    Call<BaseResultBean> updateAllSkuCheckedStatu(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trade/carts/updateSellerAllCheckedStatu/{seller_id}")
    Call<BaseResultBean> updateSellerAllCheckedStatu(@Path("seller_id")String seller_id,@FieldMap Map<String, Object> params);

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty body.
     */
    @POST("trade/carts/cleanCartSkus")
    Call<BaseResultBean> cleanCartSkus();

    @FormUrlEncoded
    @POST("trade/submitOrder")
    Call<SubmitOrderResultBean> submitOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trade/orders/cancelAppOrder")
    Call<BaseResultBean> cancelOrder(@FieldMap Map<String, Object> params);


    @GET("trade/orders/detail/{order_sn}")
    Call<OrdersDetailResultBean> ordersDetail(@Path("order_sn") String order_sn);

    /**
     * A null key_words or order_status is omitted from the query string. The int page values
     * cannot be null, so they are always sent.
     */
    @GET("trade/orders/listOrder")
    Call<OrderResultBean> listOrder(@Query("key_words") String key_words, @Query("order_status") String order_status, @Query("page_no") int page_no, @Query("page_size") int page_size);

    @FormUrlEncoded
    @POST("trade/orders/confirmReceipt")
    Call<BaseResultBean> confirmReceipt(@FieldMap Map<String, Object> params);

    @POST("shops/checkShopStatus")
    @FormUrlEncoded
    Call<CheckShopStatusResultBean> checkShopStatus(@FieldMap Map<String, String> map);

    @POST("shops/getShopDetail")
    @FormUrlEncoded
    Call<ShopDetailResultBean> getShopDetail(@FieldMap Map<String, String> map);

    @POST("shops/getShopDetailNewShop")
    @FormUrlEncoded
    Call<ShopDetailResultBean> getShopDetailNewShop(@FieldMap Map<String, String> map);

    @POST("shops/getShopDetailRecMsg")
    @FormUrlEncoded
    Call<ShopDetailResultBean> getShopDetailRecMsg(@FieldMap Map<String, String> map);

    @POST("shops/getOperateData")
    @FormUrlEncoded
    Call<OperateDataResultBean> getOperateData(@FieldMap Map<String, String> map);

    @POST("shops/getDiscountInfo")
    @FormUrlEncoded
    Call<DiscountInfoResultBean> getDiscountInfo(@FieldMap Map<String, String> map);

    @POST("shops/listDealerCmInfo")
    @FormUrlEncoded
    Call<DealerCmInfoResultBean> listDealerCmInfo(@FieldMap Map<String, String> map);

    @POST("shops/listCouponInfo")
    @FormUrlEncoded
    Call<CouponInfoResultBean> listCouponInfo(@FieldMap Map<String, String> map);

    @POST("shops/listCouponInfoPage")
    @FormUrlEncoded
    Call<CouponInfoResultBean> listCouponInfoPage(@FieldMap Map<String, String> map);

    @POST("shops/listIntegralBillInfo")
    @FormUrlEncoded
    Call<IntegralBillInfoResultBean> listIntegralBillInfo(@FieldMap Map<String, String> map);


    @GET("goods/getSkuIssueInfoFromDB")
    Call<SkuIssueInfoFromDBResultBean> getSkuIssueInfoFromDB(@Query("issue_rule")String issue_rule,@Query("seller_id") String seller_id,@Query("shop_type") String shop_type);


    /**
     * Worked example: orderPayWx("t","s1","9.90","c","d1","m") requests
     * order/pay/wx/t/s1/9.90?client_type=c&dealer_code=d1&pay_mode=m. The fee is a plain string
     * path segment, so its format is whatever the caller passes.
     */
    @GET("order/pay/wx/{trade_type}/{sn}/{fee}")
    Call<AppPayBuyWXResultBean> orderPayWx(@Path("trade_type") String trade_type, @Path("sn") String sn, @Path("fee") String fee,@Query("client_type") String client_type,@Query("dealer_code") String dealer_code,@Query("pay_mode") String pay_mode);

    /**
     * Takes the same trade type, sn, client type, dealer code and pay mode as orderPayWx but no
     * fee. Its path also differs in the repeated order/pay prefix.
     */
    @GET("order/pay/order/pay/query/{trade_type}/{sn}")
    Call<AppPayResultResultBean> orderPayQuery(@Path("trade_type") String trade_type, @Path("sn") String sn,@Query("client_type") String client_type,@Query("dealer_code") String dealer_code,@Query("pay_mode") String pay_mode);


    /**
     * Here dealer_code is a path segment rather than a query parameter as in the two calls above,
     * so a null dealer code throws instead of being omitted.
     */
    @GET("order/pay/app/{trade_type}/{sn}/{dealer_code}")
    Call<AppPayBuyZhiResultBean> appPay(@Path("trade_type") String trade_type, @Path("sn") String sn,@Path("dealer_code") String dealer_code,@Query("client_type") String client_type,@Query("pay_mode") String pay_mode);

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty body, as with
     * uncertifiedOffer.
     */
    @POST("shops/workBenchInfo")
    Call<WorkBenchInfoResultBean> workBenchInfo();

    /**
     * Both page values are ints and are always sent, so page_no 1 with page_size 20 requests
     * members/member-nocice-logs/listNotice?page_no=1&page_size=20.
     */
    @GET("members/member-nocice-logs/listNotice")
    Call<ListNoticeResultBean> listNotice(@Query("page_no") int page_no, @Query("page_size") int page_size);
}
