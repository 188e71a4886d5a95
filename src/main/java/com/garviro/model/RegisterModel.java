/*
 * Creates an account by POSTing registration form fields to register/doRegister, and passes the
 * BaseResponse or failure straight to the caller's callback.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

public class RegisterModel extends BaseModel<BaseResponse> {

    /**
     * No token header is sent. params needs five entries in the order phone, account, password,
     * role, code, because each index maps directly to one form field, and a shorter array throws
     * before sending.
     */
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {

//        参数:phone account password role(角色) code
        com.vise.xsnow.http.ViseHttp.POST("register/doRegister")
                .addForm("phone",params[0])
                .addForm("account",params[1])
                .addForm("password",params[2])
                .addForm("role",params[3])
                .addForm("code",params[4])
                .request(new com.vise.xsnow.http.callback.ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFailure(errCode,errMsg);
                    }
                });

    }

}
