/*
 * Base for screens split into view and presenter: the subclass supplies a layout, a presenter and
 * the view to hand it, and onCreate wires them in that order. The presenter holds that view from
 * onCreate until onDestroy detaches it. Loading and errors are shown the same way on every screen:
 * one progress dialog is made lazily and reused, and errors become a short toast unless onError is
 * overridden.
 */
package com.garviro.app.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;

/**
 * Base of the screens: inflates getLayoutId(), binds the views, makes the presenter and
 * attaches the view that createView() gives.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity
        implements BaseView {

    protected Context context;
    private P presenter;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract V createView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        presenter = createPresenter();
        // createPresenter may return null; then no view is attached and getPresenter returns null.
        if (presenter != null) {
            presenter.attachView(createView());
        }
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * The given TextView shows the title in place of the action bar's own, which is hidden; the up
     * arrow is turned on.
     */
    protected void initToolbar(Toolbar toolbar, TextView title, int titleRes) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title.setText(titleRes);
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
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

    /**
     * Overridable hook; showError always routes here.
     */
    public void onError(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}
