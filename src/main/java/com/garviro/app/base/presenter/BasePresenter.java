/*
 * Keeps the view between attachView and detachView; callers check isViewAttached() before using
 * getView(), which returns null once detached.
 */
package com.garviro.app.base.presenter;

import com.garviro.app.base.view.BaseView;

/**
 * Holds the view while it is attached.
 */
public class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
