/*
 * Apply records arrive as one unwrapped DataBean rather than the whole response.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.applyrecord.ApplyRecordResponse;

public interface ApplyRecordIView extends BaseView {

    void showApplyRecords(ApplyRecordResponse.DataBean response);
}
