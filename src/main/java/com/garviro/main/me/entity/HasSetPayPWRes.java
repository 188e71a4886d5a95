package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST account/hasSetPassword: whether a pay password is set. */
public class HasSetPayPWRes extends BaseResponse<Boolean> {

    public boolean isData() {
        return Boolean.TRUE.equals(getData());
    }
}
