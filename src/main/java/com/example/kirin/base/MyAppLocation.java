/*
 * Application subclass that stores itself in a static field when created, runs the parent
 * start-up, then initializes JVerificationInterface with a callback that passes the returned code
 * and message to L.e.
 */
package com.example.kirin.base;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.example.example.friendtest.FriendsCircleApplication;
import com.example.kirin.util.L;

public class MyAppLocation extends FriendsCircleApplication {

    private static MyAppLocation instance;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate(), so getInstance() already returns this object while the
        // parent start-up runs; before onCreate it returns null.
        instance = this;
        super.onCreate();

        createJV();
    }

    public static MyAppLocation getInstance() {
        return instance;
    }

    private void createJV() {
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(this, 5000, new RequestCallback<String>() {

            @Override
            public void onResult(int code, String msg) {
                L.e("code = " + code + " msg = " + msg);
            }
        });
    }
}
