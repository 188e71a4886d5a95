package com.garviro.app.base;

/**
 * Reply of one model request: the parsed response, or a failure code and message.
 */
public interface ResponseCallback<T> {

    void onSuccess(T response);

    void onFailure(int code, String message);
}
