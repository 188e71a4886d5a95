package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.main.me.entity.SearchTalentResponse;

public class SearchTalentModel  extends BaseModel<SearchTalentResponse> {

    /**
     * params are token, mobile, title, and all three are read. An unused filter still needs its
     * slot so that title stays at index 2.
     */
    @Override
    public void request(final ResponseCallback<SearchTalentResponse> callback) {
//        参数:token  mobile title
        com.vise.xsnow.http.a_2.b("talentPool/search")
                .b("token",params[0])
                .c("mobile",params[1])
                .c("title",params[2])
                .a(new com.vise.xsnow.http.b.a_2<SearchTalentResponse>() {
                    @Override
                    public void a(SearchTalentResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        // Failures pass through with their original code.
                        callback.onFailure(errCode,errMsg);
                    }
                });
    }
}
