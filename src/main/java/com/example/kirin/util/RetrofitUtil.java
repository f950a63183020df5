/*
 * Wraps a Retrofit client for the shop backend so that each screen makes a call with one method
 * and gets back only accepted result beans. Every public request method first calls setListener,
 * which may show a loading dialog and creates a ResultCallback bound to the caller's listener. It
 * then enqueues the matching Apis call with that callback. ResultCallback closes the dialog and
 * posts a login-again MessageEvent on EventBus for an empty body or code 403. It hands accepted
 * bodies to the listener and toasts server messages for other failures, while a Handler countdown
 * closes the dialog if no response arrives within about four seconds.
 */
package com.example.kirin.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.apis.Apis;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.OutBoundRequestBean;
import com.example.kirin.bean.SearchSpuGoodsRequestBean;
import com.example.kirin.bean.StoreAuditRequestBean;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.dialog.LoadingDialog;
import com.example.kirin.evenbus.MessageEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All state is per instance: the Apis proxy and its OkHttp client are built once in the
 * constructor, and the dialog and countdown handler are created and cleared as requests start and
 * finish, so requests on one instance share them.
 */
public class RetrofitUtil {


    /**
     * Set by initApi, which every constructor calls, so it is non-null before any request method
     * runs.
     */
    private Apis apis;
    /**
     * Null when a constructor without a FragmentManager was used; showLodingDialog then skips both
     * the dialog and the countdown.
     */
    private FragmentManager manager;
    /**
     * Non-null only while a dialog is showing, so it also stops a second request from opening
     * another one; whichever response comes back first closes it for every outstanding request.
     */
    private LoadingDialog dialog;
    private MessageEvent messageEvent;
    /**
     * Built lazily by getOkHttpClient; since initApi runs once per instance, each instance ends up
     * with one client of its own.
     */
    private OkHttpClient okHttpClient;

    /**
     * Uses the default buyer URL and no FragmentManager, so requests from this instance run
     * without a loading dialog.
     */
    public RetrofitUtil() {
        initApi("https://shop-api.example/buyer/");
    }

    /**
     * The path of url must end in '/' whether or not kirin.backend.url rewrites it, because
     * Retrofit's baseUrl throws IllegalArgumentException for a base URL without a trailing slash.
     */
    public RetrofitUtil(String url) {
        initApi(url);
    }


    /**
     * Same default buyer URL as the no-argument constructor, but requests show the loading dialog
     * through this FragmentManager.
     */
    public RetrofitUtil(FragmentManager fragmentManager) {
        this.manager = fragmentManager;
        initApi("https://shop-api.example/buyer/");
    }

    public RetrofitUtil(FragmentManager fragmentManager, String url) {
        this.manager = fragmentManager;
        initApi(url);
    }

    private void initApi(String url) {
        // The kirin.backend.url setting replaces scheme and host, keeping the path (buyer/, base/).
        String backend = System.getProperty("kirin.backend.url");
        // A property value ending in any number of slashes, or none, ends up with exactly one,
        // which Retrofit's baseUrl requires. The default url then loses its scheme, host and
        // following slash, so only 'buyer/' is appended after the property's host. A url with
        // capitals in its scheme, or with no slash after the host, does not match the pattern and
        // is appended whole.
        if (!TextUtils.isEmpty(backend)) url = backend.replaceFirst("/*$", "/") + url.replaceFirst("^[a-z]+://[^/]+/", "");
        // Gson converts each response body into the type declared on Apis; ResultCallback later
        // casts that object to BaseResultBean.
        apis = new Retrofit.Builder()
                .baseUrl(url)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Apis.class);

    }

    /**
     * Retries on connection failure and allows 30 seconds to connect; read and write timeouts stay
     * at OkHttp's defaults. Every request and response passes through LoggerInterceptor.
     */
    private OkHttpClient getOkHttpClient() {
        if (null == okHttpClient) {
            okHttpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new LoggerInterceptor())
                    .build();

        }

        return okHttpClient;
    }


    /**
     * Runs from setListener before every request, but the dialog == null check means at most one
     * dialog per instance is open at a time.
     */
    public void showLodingDialog() {
        // dialog is set back to null when it is dismissed, so a later request on the same instance
        // shows it again. Instances built without a FragmentManager never show it.
        if (manager != null && dialog == null) {
            dialog = new LoadingDialog(manager);
            dialog.show();
            // Auto-dismiss countdown: startCountDown(3) posts the first tick after 1 s carrying 3,
            // and each tick re-posts ticksLeft - 1 a second later. Ticks therefore arrive at 1, 2,
            // 3 and 4 s, and the dialog closes about 4 s after showing even if no response has come.
            startCountDown(3);
        }
    }

    /**
     * Can run several times for one request: from onResponse, from onFailure and from the
     * countdown's last tick. The null checks make each repeat call do nothing.
     */
    public void dialogDismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (mCountDownHandler != null) {
            // Removing the pending tick stops an old countdown from closing a dialog that a later
            // request opens. Clearing the field makes startCountDown build a fresh handler next
            // time.
            mCountDownHandler.removeMessages(88888);
            mCountDownHandler = null;
        }
    }

    /**
     * Each request gets its own callback, holding the listener given with that request, so with
     * two requests outstanding each result reaches its own listener. Retrofit on Android delivers
     * these callbacks on the main thread, which the dialog and toasts here rely on.
     */
    retrofit2.Callback callback;

    /**
     * Bound to one request's listener. The listener is called only for an HTTP 200 whose body
     * reports success or code -10001; every other outcome ends in a toast, an EventBus post or
     * nothing.
     */
    class ResultCallback implements retrofit2.Callback<Object> {
        private final onListener listener;

        ResultCallback(onListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call call, Response response) {
            L.e("response------------" + response.code());
            // Closes the dialog first, so it disappears even when the listener is null or the
            // status is not 200.
            dialogDismiss();
            if (listener != null) {
                // Non-200 statuses such as 401 or 500 give no toast and no listener call; only the
                // log line above records them.
                if (response.code() == 200) {
                    // The cast needs every Apis response type to be a BaseResultBean or a
                    // subclass; the listener still receives response.body() uncast.
                    BaseResultBean bean = (BaseResultBean) response.body();
                    // An empty 200 body is handled like code 403. A MessageEvent with loginAgain
                    // set goes to the default EventBus for whichever subscriber handles re-login,
                    // and the listener is not called.
                    if (bean == null) {
                        MessageEvent msg = new MessageEvent();
                        msg.setLoginAgain(true);
                        EventBus.getDefault().post(msg);

                    } else if (bean.getCode() == 403) {
                        MessageEvent msg = new MessageEvent();
                        msg.setLoginAgain(true);
                        EventBus.getDefault().post(msg);
                    } else if (bean.isSuccess() || bean.getCode() == -10001) {
                        listener.OnListener(response.body());
                    } else if (bean.getCode() != 1000) {
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            ToastUtil.toast(bean.getMessage());
                        } else if (!TextUtils.isEmpty(bean.getMsg())) {
                            ToastUtil.toast(bean.getMsg());
                        } else {
                            ToastUtil.toast("系统异常，请联系管理员");
                        }
                    }

                }
            }


        }

        @Override
        public void onFailure(Call call, Throwable t) {
            L.e("t-------------------" + t.getMessage());
            ToastUtil.toast("网络连接失败，请检查网络");
            dialogDismiss();
        }
    }

    /**
     * Created by startCountDown and cleared by dialogDismiss; it is bound to the Looper of the
     * thread that created it.
     */
    private CountDownHandler mCountDownHandler;

    /**
     * A ticks value of zero or less posts nothing, so the dialog then stays open until a response
     * or failure closes it.
     */
    private void startCountDown(long ticks) {
        if (ticks <= 0) {
            return;
        }
        if (mCountDownHandler == null) {
            // Handler's no-argument constructor binds to the calling thread's Looper and throws if
            // that thread has none. The first request on an instance that shows the dialog must
            // therefore start on a Looper thread such as the main thread.
            mCountDownHandler = new CountDownHandler();
        }
        Message message = mCountDownHandler.obtainMessage();
        message.what = 88888;
        // Stored as a boxed Long; handleMessage casts obj straight to long, so it must stay a Long
        // rather than an Integer.
        message.obj = ticks;
        mCountDownHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * An inner class, so it keeps a reference to the enclosing RetrofitUtil and can call its
     * dialogDismiss on the final tick.
     */
    class CountDownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 88888) {
                long ticksLeft = (long) msg.obj;
                // 倒计时
                Message message = Message.obtain();
                message.what = 88888;
                message.obj = ticksLeft - 1;
                // A tick above zero schedules the next one. The tick carrying 0 closes the dialog
                // instead, and the message obtained for it is never sent.
                if (ticksLeft > 0) {
                    sendMessageDelayed(message, 1000);
                } else {
                    // dialogDismiss also removes this handler's pending messages and clears
                    // mCountDownHandler, which ends the cycle.
                    dialogDismiss();
                }
            }
        }
    }


    /**
     * Receives the raw response body as an Object, and only for results that ResultCallback
     * accepts.
     */
    public interface onListener {
        void OnListener(Object object);
    }

    /**
     * Shows the loading dialog before the request is enqueued, and gives the request about to be
     * enqueued a callback of its own for this listener.
     */
    public void setListener(onListener listener) {
        if (messageEvent == null) {
            messageEvent = new MessageEvent();
        }
        showLodingDialog();
        callback = new ResultCallback(listener);
    }

    public void checkShopStatus(Map<String, String> map, onListener listener) {
        setListener(listener);
        // setListener has to come first, because enqueue reads the callback field it has just
        // replaced. In the other order, this request would get the previous request's callback and
        // listener. On an instance's first request it would get a null callback, which Retrofit's
        // enqueue rejects with a NullPointerException.
        apis.checkShopStatus(map).enqueue(callback);
    }

    public void getShopDetail(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.getShopDetail(map).enqueue(callback);
    }

    public void listFocusPicture(String clientType, onListener listener) {
        setListener(listener);
        apis.listFocusPicture(clientType).enqueue(callback);
    }

    public void getPageData(String clientType, String pageType, String brand, onListener listener) {
        setListener(listener);
        apis.getPageData(clientType, pageType, brand).enqueue(callback);
    }

    public void searchSkuSaleAttr(String query, onListener listener) {
        setListener(listener);
        apis.searchSkuSaleAttr(query).enqueue(callback);
    }

    public void searchSpuGoods(SearchSpuGoodsRequestBean requestBean, onListener listener) {
        setListener(listener);
        apis.searchSpuGoods(requestBean).enqueue(callback);
    }

    public void getGoodsSpuDetail(String goodsId, onListener listener) {
        setListener(listener);
        apis.getGoodsSpuDetail(goodsId).enqueue(callback);
    }

    public void getShopDetailNewShop(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.getShopDetailNewShop(map).enqueue(callback);
    }

    public void getShopDetailRecMsg(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.getShopDetailRecMsg(map).enqueue(callback);
    }

    public void queryAreas(String name, onListener listener) {
        setListener(listener);
        apis.queryAreas(name).enqueue(callback);
    }

    public void area(onListener listener) {
        setListener(listener);
        apis.area().enqueue(callback);
    }

    public void depth(onListener listener) {
        setListener(listener);
        apis.depth().enqueue(callback);
    }

    public void shopAuth(StoreAuditRequestBean requestBean, onListener listener) {
        setListener(listener);
        apis.shopAuth(requestBean).enqueue(callback);
    }

    public void uploaders(UpImageRequestBean imageRequestBean, onListener listener) {
        setListener(listener);
        // The 'file' part carries the image under its own file name with an image/jpg type, and
        // 'scene' is a plain form field. Only the list of parts goes to Apis, not the whole
        // MultipartBody.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
        // If getFile() returns null, this line throws after setListener has shown the dialog and
        // before anything is enqueued. The countdown then closes the dialog after about four
        // seconds.
        L.e("---------bean.getFile()-------------" + imageRequestBean.getFile().length());
        L.e("---------bean.getFile().path-------------" + imageRequestBean.getFile().getPath());
        L.e("---------bean.getFile().name-------------" + imageRequestBean.getFile().getName());
        // The file is not read here: OkHttp streams it when the request body is written, so the
        // file must still exist when the request is sent.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), imageRequestBean.getFile());
        //file 服务器端 名称  后面是图片的 名字
        builder.addFormDataPart("file", imageRequestBean.getFile().getName(), body);
        builder.addFormDataPart("scene", imageRequestBean.getScene());
        List<MultipartBody.Part> parts = builder.build().parts();
        apis.uploaders(parts).enqueue(callback);
    }

    public void iDCardDistinguish(UpImageRequestBean imageRequestBean, onListener listener) {
        setListener(listener);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
        L.e("---------bean.getFile()-------------" + imageRequestBean.getFile().length());
        L.e("---------bean.getFile().path-------------" + imageRequestBean.getFile().getPath());
        L.e("---------bean.getFile().name-------------" + imageRequestBean.getFile().getName());
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), imageRequestBean.getFile());
        //img 服务器端 名称  后面是图片的 名字
        builder.addFormDataPart("img", imageRequestBean.getFile().getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        apis.iDCardDistinguish(parts).enqueue(callback);
    }

    public void carNumCardDistinguish(UpImageRequestBean imageRequestBean, onListener listener) {
        setListener(listener);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
        L.e("---------bean.getFile()-------------" + imageRequestBean.getFile().length());
        L.e("---------bean.getFile().path-------------" + imageRequestBean.getFile().getPath());
        L.e("---------bean.getFile().name-------------" + imageRequestBean.getFile().getName());
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), imageRequestBean.getFile());
        //img 服务器端 名称  后面是图片的 名字
        builder.addFormDataPart("img", imageRequestBean.getFile().getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        apis.carNumCardDistinguish(parts).enqueue(callback);
    }

    public void listDealerCmInfo(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.listDealerCmInfo(map).enqueue(callback);
    }

    public void listAddresses(onListener listener) {
        setListener(listener);
        apis.listAddresses().enqueue(callback);
    }

    public void editDefaultAddress(String id, onListener listener) {
        setListener(listener);
        apis.editDefaultAddress(id).enqueue(callback);
    }

    public void editAddress(String id, Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.editAddress(id, map).enqueue(callback);
    }

    public void addAddress(Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.addAddress(map).enqueue(callback);
    }

    public void deleteAddress(String id, onListener listener) {
        setListener(listener);
        apis.deleteAddress(id).enqueue(callback);
    }

    public void listCouponInfo(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.listCouponInfo(map).enqueue(callback);
    }

    public void listCouponInfoPage(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.listCouponInfoPage(map).enqueue(callback);
    }

    public void getDiscountInfo(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.getDiscountInfo(map).enqueue(callback);
    }

    public void listIntegralBillInfo(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.listIntegralBillInfo(map).enqueue(callback);
    }

    public void getOperateData(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.getOperateData(map).enqueue(callback);
    }

    public void saleGoodsList(String goodsId, String pageNo, onListener listener) {
        setListener(listener);
        // The page size is always 10.
        apis.saleGoodsList(goodsId, pageNo, String.valueOf(StatusUtil.NUM)).enqueue(callback);
    }

    public void getGoodsSkuDetail(String skuId, onListener listener) {
        setListener(listener);
        apis.getGoodsSkuDetail(skuId).enqueue(callback);
    }

    public void getSkuIssueInfoFromDB(String issueRule, String sellerId, String shopType, onListener listener) {
        setListener(listener);
        apis.getSkuIssueInfoFromDB(issueRule, sellerId, shopType).enqueue(callback);
    }

    public void jglogin(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.jglogin(map).enqueue(callback);
    }

    public void passportLogin(String mobile, String smsCode, String uuid, onListener listener) {
        setListener(listener);
        apis.passportLogin(mobile, smsCode, uuid).enqueue(callback);
    }

    public void addCartSku(Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.addCartSku(map).enqueue(callback);
    }

    public void buyNow(Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.buyNow(map).enqueue(callback);
    }

    public void cartAllSku(String way, onListener listener) {
        setListener(listener);
        apis.cartAllSku(way).enqueue(callback);
    }

    public void cleanCartSkus(onListener listener) {
        setListener(listener);
        apis.cleanCartSkus().enqueue(callback);
    }

    public void deleteCartSku(String id, onListener listener) {
        setListener(listener);
        apis.deleteCartSku(id).enqueue(callback);
    }

    public void updateAllSkuCheckedStatu(Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.updateAllSkuCheckedStatu(map).enqueue(callback);
    }

    public void updateSellerAllCheckedStatu(String sellerUserId, Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.updateSellerAllCheckedStatu(sellerUserId, map).enqueue(callback);
    }

    public void updateCartSku(String id, Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.updateCartSku(id, map).enqueue(callback);
    }

    public void cartSkuChecked(String way, onListener listener) {
        setListener(listener);
        apis.cartSkuChecked(way).enqueue(callback);
    }

    public void getScannerInfo(OutBoundRequestBean outBoundRequestBean, onListener listener) {
        setListener(listener);
        apis.getScannerInfo(outBoundRequestBean).enqueue(callback);
    }

    public void scannerSubmit(OutBoundRequestBean outBoundRequestBean, onListener listener) {
        setListener(listener);
        apis.scannerSubmit(outBoundRequestBean).enqueue(callback);
    }


    public void historyQuery(HistoryQueryRequestBean requestBean, onListener listener) {
        setListener(listener);
        apis.historyQuery(requestBean).enqueue(callback);
    }

    public void queryDetail(HistoryQueryRequestBean requestBean, onListener listener) {
        setListener(listener);
        apis.queryDetail(requestBean).enqueue(callback);
    }


    public void customer(HistoryQueryRequestBean requestBean, onListener listener) {
        setListener(listener);
        apis.customer(requestBean).enqueue(callback);
    }

    public void listOrder(String keyWords, String orderStatus, int pageNum, int pageSize, onListener listener) {
        setListener(listener);
        // pageNum and pageSize pass through unchanged; unlike saleGoodsList, no page size is fixed
        // here.
        apis.listOrder(keyWords, orderStatus, pageNum, pageSize).enqueue(callback);
    }

    public void ordersDetail(String orderNo, onListener listener) {
        setListener(listener);
        apis.ordersDetail(orderNo).enqueue(callback);
    }

    public void cancelOrder(Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.cancelOrder(map).enqueue(callback);
    }

    public void workBenchInfo(onListener listener) {
        setListener(listener);
        apis.workBenchInfo().enqueue(callback);
    }

    public void setAddressId(int id, onListener listener) {
        setListener(listener);
        apis.setAddressId(id).enqueue(callback);
    }

    public void submitOrder(Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.submitOrder(map).enqueue(callback);
    }

    public void appPay(String tradeType, String sn, String dealerCode, String clientType, String payMode, onListener listener) {
        setListener(listener);
        // appPay passes dealerCode before clientType, while orderPayQuery and orderPayWx pass
        // clientType before dealerCode, so the caller's argument order must match each method.
        apis.appPay(tradeType, sn, dealerCode, clientType, payMode).enqueue(callback);
    }

    public void orderPayQuery(String tradeType, String sn, String clientType, String dealerCode, String payMode,  onListener listener) {
        setListener(listener);
        apis.orderPayQuery(tradeType, sn, clientType, dealerCode, payMode).enqueue(callback);
    }

    public void orderPayWx(String tradeType, String sn, String fee, String clientType, String dealerCode, String payMode, onListener listener) {
        setListener(listener);
        // fee goes through as a String; nothing here formats or checks it.
        apis.orderPayWx(tradeType, sn, fee, clientType, dealerCode, payMode).enqueue(callback);
    }

    public void checkVersion(String deviceType, onListener listener) {
        setListener(listener);
        apis.checkVersion(deviceType).enqueue(callback);
    }

    public void loginWx(String code, onListener listener) {
        setListener(listener);
        apis.loginWx(code).enqueue(callback);
    }

    public void sendSmscode(String mobile, Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.sendSmscode(mobile, map).enqueue(callback);
    }

    public void captchas(String uuid, String scene, onListener listener) {
        setListener(listener);
        apis.captchas(uuid, scene).enqueue(callback);
    }

    public void listNotice(int pageNum, int pageSize, onListener listener) {
        setListener(listener);
        // If listNotice is called for pages 1 and 2 at once on the same instance, each call keeps
        // its own listener, but the first answer to return closes the one shared dialog.
        apis.listNotice(pageNum, pageSize).enqueue(callback);
    }

    public void sms(Map<String, String> map, onListener listener) {
        setListener(listener);
        apis.sms(map).enqueue(callback);
    }

    public void loginBindMobile(String mobile, String openId, String code, onListener listener) {
        setListener(listener);
        apis.loginBindMobile(mobile, openId, code).enqueue(callback);
    }

    public void article(onListener listener) {
        setListener(listener);
        apis.article().enqueue(callback);
    }

    public void uncertifiedOffer(onListener listener) {
        setListener(listener);
        apis.uncertifiedOffer().enqueue(callback);
    }

    public void confirmReceipt(Map<String, Object> map, onListener listener) {
        setListener(listener);
        apis.confirmReceipt(map).enqueue(callback);
    }

    public void login_iso(String mobile, String password, String uuid, onListener listener) {
        setListener(listener);
        apis.login_iso(mobile, password, uuid).enqueue(callback);
    }

    public void activePage(onListener listener) {
        setListener(listener);
        apis.activePage().enqueue(callback);
    }

}
