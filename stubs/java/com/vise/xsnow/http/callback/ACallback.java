// Stand-in for XSnow 2.x com.vise.xsnow.http.callback.ACallback<T>: the reply of one request, the
// body parsed into T, or a failure code and message. Called on the main thread.
package com.vise.xsnow.http.callback;

public abstract class ACallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
