/*
 * OkHttp interceptor that signs each request when a stored login has an access token, adds a uuid
 * header from a stored Wi-Fi MAC, and sends the request. It then reads the response body without
 * consuming it and acts on the common result code: 403 posts a login-again MessageEvent on
 * EventBus, 0, -10001 and 1000 pass quietly, and any other code toasts the server message. Every
 * path that returns gives back the original response unchanged.
 */
package com.example.kirin.util;

import android.text.TextUtils;

import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.dialog.LoadingDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

public class LoggerInterceptor implements Interceptor {

    /**
     * Used when the response Content-Type names no charset.
     */
    private Charset UTF8 = Charset.forName("UTF-8");

    private LoadingDialog dialog;
    private setOnItemClickListener mListener;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Only the first stored login entry is used, and signing is skipped when its data or
        // access token is null.
        List<LoginResultBean> loginResultBean = SharedPreferencesUtil.getLoginResultBean(MyAppLocation.getInstance());

        HttpUrl httpUrl = null;
        if (loginResultBean != null && loginResultBean.size() > 0 && loginResultBean.get(0).getData() != null
                && loginResultBean.get(0).getData().getAccess_token() != null) {
            Long timestamp = System.currentTimeMillis();
            String nonce = StringUtil.getRandomNumber();
            // The sign is the MD5 of uid, nonce, timestamp and access token joined as strings.
            // Example: uid 7, nonce "123", timestamp 1000 and token "t" hash "71231000t". The
            // token is not sent; only uid, timestamp, nonce and sign are added as query
            // parameters.
            String sign = StringUtil.md5(loginResultBean.get(0).getData().getUid() + nonce + timestamp + loginResultBean.get(0).getData().getAccess_token());
            httpUrl = request.url().newBuilder()
                    .addQueryParameter("uid", String.valueOf(loginResultBean.get(0).getData().getUid())).addQueryParameter("timestamp", String.valueOf(timestamp))
                    .addQueryParameter("nonce", nonce).addQueryParameter("sign", sign)
                    .build();
        }

        Request.Builder headerBuilder = request.newBuilder();
        String wifiMac = SharedPreferencesUtil.getWifiMac(MyAppLocation.getInstance());
        // The header is added only when a Wi-Fi MAC has been stored.
        if (wifiMac != null){
            headerBuilder.addHeader("uuid", wifiMac);
        }

        // Without a signed URL the request keeps its original URL and gains only the header.
        if (httpUrl != null) {
            headerBuilder.method(request.method(), request.body());
            headerBuilder.url(httpUrl);
        }

        Response originalResponse = chain.proceed(headerBuilder.build());

        // The body is read twice here, once for logging and once for parsing. This works because
        // getResponseBody reads a clone of the buffered body, which leaves the body still readable
        // by the caller.
        L.e("url: "+ request.url().uri().toString());
        //响应体转成字符串
        L.e("intercept: "+ getResponseBody(request,originalResponse));
        //对响应结果统一处理

        final String responseBody = getResponseBody(request,originalResponse);
        Gson gson = new Gson();
        // Every response is parsed as BaseResultBean, whatever the endpoint. A body that is empty or
        // not a JSON object (no body, an encoded body, a file) is passed on as it is.
        BaseResultBean resultBean;
        try {
            resultBean = gson.fromJson(responseBody, BaseResultBean.class);
        } catch (JsonParseException e) {
            return originalResponse;
        }
        // Gson returns null for an empty string, so an empty plain-text body ends here.
        if (resultBean == null) {
            return originalResponse;
        }
        if (resultBean.getCode() == 403) {
            MessageEvent event = new MessageEvent();
            event.setLoginAgain(true);
            EventBus.getDefault().post(event);
        } else if (resultBean.getCode() == 0 || resultBean.getCode() == -10001 || resultBean.getCode() == 1000) {

        } else {
            // message takes priority over msg; if both are empty, no toast is shown.
            if (!TextUtils.isEmpty(resultBean.getMessage())){
                ToastUtil.toast(resultBean.getMessage());
            } else if (!TextUtils.isEmpty(resultBean.getMsg())){
                ToastUtil.toast(resultBean.getMsg());
            }
        }
        return originalResponse;

    }


    /**
     * Returns the body text, or a bracketed marker when there is no body, the body is encoded, or
     * it does not look like text.
     */
    private String getResponseBody(Request request, Response response) throws IOException {
        String respBody = "";

        if (!HttpHeaders.hasBody(response)) {
            respBody = "[No Response Body]";
        } else {
            ResponseBody body = response.body();

            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE loads the whole body into the source's buffer, so large
            // responses are held in memory in full.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            // Looks at Content-Encoding in the request headers.
            if (isEncoded(request.headers())) {
                //判断响应体是否编码
                return "[Body: Encoded]";
            } else if (!isPlaintext(buffer)) {
                //判断响应体是否为明文字节流
                String url = request.url().toString();
                // A non-text body from a URL without a query string is labelled by its last path
                // segment; for example, a URL ending in /img/a.png gives "[File:a.png]".
                if (!url.contains("?")) {
                    return String.format("[File:%s]", url.substring(url.lastIndexOf("/") + 1));
                } else {
                    return "[Body: Not readable]";
                }
            }
            Charset charset = UTF8;
            MediaType contentType = body.contentType();
            //解析内容类型的字符集
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            // Reading a clone leaves the original buffer untouched, so the response body can still
            // be consumed downstream.
            respBody = buffer.clone().readString(charset);
        }
        return respBody;
    }

    /**
     * A missing header or "identity" counts as not encoded; any other value counts as encoded.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Copies at most the first 64 bytes and decodes at most 16 code points. A control character
     * that is not whitespace (for example U+0000) or a truncated UTF-8 sequence makes it false,
     * while newlines and tabs pass.
     */
    private boolean isPlaintext(Buffer buffer) {
        try {
            //copyTo： 将这个缓冲流部分复制到对象中的缓冲流，而不修改是否缓冲流。
            Buffer prefix = new Buffer();
            //size 将读取以字节为单位的缓冲区的大小。
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    //exhausted 如果此缓冲区有0字节返回true。
                    break;
                }
                //readUtf8CodePoint 删除1到4个后续字节编码的Unicode代码点的UTF-8，返回它。如果此缓冲区以未编码的连续字节开头，则抛出异常。
                int codePoint = prefix.readUtf8CodePoint();
                //是ISO控制字符且不是空白，则视为非明文
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    public void setmListener(setOnItemClickListener mListener) {
        this.mListener = mListener;
    }


}
