/*
 * Fragment counterpart of the screen base: onCreateView inflates the layout and binds the views,
 * and onActivityCreated makes the presenter, attaches the view from createView(), sets context and
 * then calls initData. onDestroyView detaches the presenter and unbinds the views. Loading and
 * errors are shown as in the activity base, with the dialog and toast built on the host activity.
 */
package com.garviro.app.base.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;

/**
 * Base of the fragments: inflates getLayoutId(), binds the views; once the activity exists it
 * makes the presenter, attaches the view that createView() gives and calls initData().
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment
        implements BaseView {

    protected Context context;
    private P presenter;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract V createView();

    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context is set only after the presenter and view are made, so createPresenter and
        // createView see it as null the first time.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(createView());
        }
        context = getActivity();
        // initData runs last, once presenter and context are both ready, so subclasses load their
        // data there.
        initData();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(int code, String message) {
        onError(code, message);
    }

    public void onError(int code, String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached together with the view, so a presenter replying later finds isViewAttached()
        // false.
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}
