package com.garviro.main.login.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST register/checkAccountExists: whether the account exists. */
public class CheckAccountRes extends BaseResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
