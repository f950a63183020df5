/* Stand-in for the JiGuang verification SDK (not served): only the members this app calls. */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
