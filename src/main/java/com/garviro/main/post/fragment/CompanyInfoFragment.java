/*
 * Shows the cover and intro once, in initData, and loads nothing over the network. ImageLoader
 * draws the cover into ivCover, with R.mipmap.default_cover passed as both of its fallback images,
 * and the intro falls back to a placeholder text when empty.
 */
package com.garviro.main.post.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.util.ImageLoader;

/**
 * 公司信息: the company's cover and introduction, both passed in the arguments.
 */
public class CompanyInfoFragment extends BaseFragment {

    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_intro)
    TextView tvIntro;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_info;
    }

    /**
     * No presenter or view: this fragment only shows what its arguments carry.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    protected void initData() {
        // Both start empty so that missing arguments still lead to the default cover and
        // placeholder text; Bundle.getString returns null for an absent key, which
        // TextUtils.isEmpty also treats as empty.
        String intro = "";
        String cover = "";
        Bundle bundle = getArguments();
        if (null != bundle) {
            intro = bundle.getString("intro");
            cover = bundle.getString("company_cover");
        }
        ImageLoader.displayImage(context, cover, R.mipmap.default_cover, R.mipmap.default_cover, ivCover);
        tvIntro.setText(TextUtils.isEmpty(intro) ? "暂无介绍" : intro);
    }
}
