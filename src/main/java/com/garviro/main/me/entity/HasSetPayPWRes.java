package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST account/hasSetPassword: whether a pay password is set. */
public class HasSetPayPWRes extends BaseResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
