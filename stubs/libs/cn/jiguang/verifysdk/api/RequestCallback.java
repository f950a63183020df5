/* Stand-in for the JiGuang verification SDK (not served): only the members this app calls. */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
