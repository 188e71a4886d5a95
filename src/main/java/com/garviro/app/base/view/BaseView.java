package com.garviro.app.base.view;

/**
 * What every view offers its presenter.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(int code, String message);
}
