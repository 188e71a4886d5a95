/*
 * Certificate info arrives as an unwrapped DataBean, and onApplySubmitted signals submission
 * without data.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.CerInfoResponse;

public interface ApplyCerIView extends BaseView {

    void showCertificateInfo(CerInfoResponse.DataBean response);
    void onApplySubmitted();
}
