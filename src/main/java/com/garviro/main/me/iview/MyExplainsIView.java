/*
 * Comments arrive as a List of CommentListResponse DataBean items through the only callback.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.CommentListResponse;

import java.util.List;

public interface MyExplainsIView extends BaseView {
    void showMyComments(List<CommentListResponse.DataBean> response);
}
