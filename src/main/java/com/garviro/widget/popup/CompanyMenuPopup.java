/*
 * Shows a full-screen filter popup with two tag grids, company nature and company scale, which
 * starts with the first tag of each selected. Tapping a tag records the matching bean from the
 * lists passed in. Reset checks only the first bean in each list, restores both picks and
 * refreshes the adapters. Confirm hands both picks to the listener without closing, and a
 * dismissal also notifies it. The panel slides in from 450dp above over 200ms and leaves the same
 * way.
 */
package com.garviro.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.post.adapter.NatureTagAdapter;
import com.garviro.main.post.adapter.ScaleTagAdapter;
import com.garviro.util.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CompanyMenuPopup extends razerdp.basepopup.BasePopupWindow implements View.OnClickListener {

    private Context context;

    /**
     * Stored by reference, so the setChecked calls in resetSelection change the caller's own
     * beans.
     */
    private List<ConditionResponse.DataBean.NaturesBean> natures;
    private List<ConditionResponse.DataBean.ScalesBean> scales;
    /**
     * The current picks, which are never null because they always come from the lists.
     */
    private ConditionResponse.DataBean.NaturesBean naturesBean;
    private ConditionResponse.DataBean.ScalesBean scalesBean;
    private NatureTagAdapter natureAdapter;
    private ScaleTagAdapter scaleAdapter;

    private CompanyMenuListener listener;

    /**
     * Both lists must be non-empty, since get(0) throws IndexOutOfBoundsException on an empty
     * list.
     */
    public CompanyMenuPopup(Context context, List<ConditionResponse.DataBean.NaturesBean> natures
            , List<ConditionResponse.DataBean.ScalesBean> scales) {
        super(context);
        this.context = context;

        setDismissWhenTouchOutside(true);
        setBackPressEnable(true);
        setPopupWindowFullScreen(true);

        this.natures = natures;
        this.scales = scales;
        naturesBean = natures.get(0);
        scalesBean = scales.get(0);

        TagFlowLayout fly_nature = (TagFlowLayout) findViewById(R.id.fly_nature);
        TagFlowLayout fly_scale = (TagFlowLayout) findViewById(R.id.fly_scale);
        TextView tv_reset = (TextView) findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        setupFlowLayouts(fly_nature, fly_scale);

        tv_reset.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * setSelectedList(0) marks the first tag as chosen to match the initial beans.
     */
    private void setupFlowLayouts(TagFlowLayout nFlyLayout, TagFlowLayout sFlyLayout) {
        natureAdapter = new NatureTagAdapter(context, natures);
        natureAdapter.setSelectedList(0);
        nFlyLayout.setAdapter(natureAdapter);
        nFlyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the same list the adapter was built from.
                naturesBean = natures.get(position);
                return true;
            }
        });

        scaleAdapter = new ScaleTagAdapter(context, scales);
        scaleAdapter.setSelectedList(0);
        sFlyLayout.setAdapter(scaleAdapter);
        sFlyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                scalesBean = scales.get(position);
                return true;
            }
        });
    }

    /**
     * Starts 450dp above and slides to rest over 200ms; the exit animation reverses this path.
     */
    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                0,
                0,
                -DensityUtil.dp2px(getContext(), 450),
                0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                0,
                0,
                0,
                -DensityUtil.dp2px(getContext(), 450));
        animation.setDuration(200);
        return animation;
    }

    @Override
    public View onCreatePopupView() {
        View popup = createPopupById(R.layout.popu_company_menu_layout);
        return popup;
    }

    /**
     * Reset does not notify the listener, and confirm leaves the popup open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                resetSelection();
                break;

            case R.id.tv_confirm:
                if (listener != null) listener.onConditionConfirmed(naturesBean, scalesBean);
                break;
        }
    }

    /**
     * In each list, index 0 is checked and every other bean unchecked.
     */
    private void resetSelection() {
        for (int i = 0; i < natures.size(); i++) {
            if (i == 0) {
                natures.get(i).setChecked(true);
            } else {
                natures.get(i).setChecked(false);
            }
        }
        for (int j = 0; j < scales.size(); j++) {
            if (j == 0) {
                scales.get(j).setChecked(true);
            } else {
                scales.get(j).setChecked(false);
            }
        }
        naturesBean = natures.get(0);
        scalesBean = scales.get(0);

        // Both tag adapters must redraw, or the grids keep showing the old checked state.
        natureAdapter.notifyDataChanged();
        scaleAdapter.notifyDataChanged();
    }

    /**
     * The listener is told after the base class has finished its own dismissal.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (listener != null) listener.onDismissed();
    }

    public interface CompanyMenuListener {
        void onConditionConfirmed(ConditionResponse.DataBean.NaturesBean naturesBean
                , ConditionResponse.DataBean.ScalesBean scalesBean);

        void onDismissed();
    }

    /**
     * Optional, because both callbacks are skipped while it is null.
     */
    public void setOnLocationConfirmListener(CompanyMenuListener listener) {
        this.listener = listener;
    }
}
