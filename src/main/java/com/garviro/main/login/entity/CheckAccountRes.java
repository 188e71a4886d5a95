package com.garviro.main.login.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST register/checkAccountExists: whether the account exists. */
public class CheckAccountRes extends BaseResponse<Boolean> {

    public boolean isData() {
        return Boolean.TRUE.equals(getData());
    }
}
