/*
 * Posts to curriculum/user/collect/addCollect with the token header and a curriculumId form field,
 * then forwards the BaseResponse or the failure to the caller.
 */
package com.garviro.model;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

//课程--添加收藏(专题)
public class AddCollectSubjectModel extends BaseModel<BaseResponse> {

    @Override
    public void request(final ResponseCallback<BaseResponse> modelCallback)
    {
        // this.params is the same inherited array the other models read as params. Entry 0 is the
        // token and entry 1 the curriculum id; a shorter array throws before request is called.
        ViseHttp.POST("curriculum/user/collect/addCollect")
                .tag("curriculum/user/collect/addCollect")
                .addHeader("token", this.params[0])
                .addForm("curriculumId",this.params[1])
                .request(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        modelCallback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        modelCallback.onFailure(i, errorMsg);
                    }
                });
    }
}
