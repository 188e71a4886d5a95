/*
 * Declares no methods and only binds BasePresenter to CommonIView.
 */
package com.garviro.main.post.presenter;

import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.iview.CommonIView;

public class ReportPresenter extends BasePresenter<CommonIView> {
}
