package com.garviro.app.base.model;

import com.garviro.app.base.ResponseCallback;

/**
 * One REST call: the caller sets the parameters, then calls execute(callback).
 */
public abstract class BaseModel<T> {

    protected String[] params;

    public BaseModel<T> setParams(String... params) {
        this.params = params;
        return this;
    }

    public void execute(ResponseCallback<T> callback) {
        request(callback);
    }

    public abstract void request(ResponseCallback<T> callback);
}
