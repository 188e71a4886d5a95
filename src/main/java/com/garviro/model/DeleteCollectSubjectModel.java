package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;

/**
 * Needs params[0] as token and params[1] as course id; the path is repeated in the chain, and a
 * missing entry throws ArrayIndexOutOfBoundsException so no callback fires.
 */
public class DeleteCollectSubjectModel extends BaseModel<BaseResponse> {

    //原始参数，课程id
    @Override
    public void request(final ResponseCallback<BaseResponse> callback) {
        com.vise.xsnow.http.a_2.b("curriculum/user/collect/deleteCollect")
                .a("curriculum/user/collect/deleteCollect").b("token", params[0])
                .c("curriculumId", params[1])
                .a(new com.vise.xsnow.http.b.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void a(int errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }
                });
    }
}
