/*
 * Shows a full-screen two-level industry picker, with industries on the left and the subs of the
 * chosen industry on the right. At start the first industry is checked and selected and its subs
 * are shown. Choosing an industry refills the shared subs list and clears any sub pick. Confirm
 * passes both current picks to the listener, either of which may be null, and reset restores the
 * first industry's checked state and subs but clears both picks.
 */
package com.garviro.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.post.adapter.IndustryLevelOneAdapter;
import com.garviro.main.post.adapter.IndustryLevelTwoAdapter;
import com.garviro.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class IndustryMenuPopup extends razerdp.basepopup.BasePopupWindow implements View.OnClickListener, IndustryLevelOneAdapter.IndustryOneSelectListener
        , IndustryLevelTwoAdapter.IndustryTwoSelectListener {

    /**
     * The own copy of the industry list is separate from the caller's list, but holds the same
     * bean objects, so setChecked changes the caller's beans.
     */
    private List<ConditionResponse.DataBean.IndustriesBean> industries = new ArrayList<>();
    /**
     * This single list instance is held by subAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<ConditionResponse.DataBean.IndustriesBean.SubsBean> subs = new ArrayList<>();
    /**
     * Null until an industry is chosen, except for the initial first-item pick, and null again
     * after reset.
     */
    private ConditionResponse.DataBean.IndustriesBean selectedIndustry;
    private ConditionResponse.DataBean.IndustriesBean.SubsBean selectedSub;

    private IndustryLevelOneAdapter industryAdapter;
    private IndustryLevelTwoAdapter subAdapter;

    private IndustryConfirmListener listener;

    /**
     * An empty industry list is allowed, and it leaves both lists empty and both picks null.
     */
    public IndustryMenuPopup(Context context, List<ConditionResponse.DataBean.IndustriesBean> industries) {
        super(context);

        setDismissWhenTouchOutside(true);
        setBackPressEnable(true);
        setPopupWindowFullScreen(true);

        this.industries.addAll(industries);
        if (this.industries.size() > 0) {        //初始化（第一项选中）
            subs.addAll(this.industries.get(0).getSubs());
            selectedIndustry = this.industries.get(0);
            this.industries.get(0).setChecked(true);
        }

        RecyclerView rlv_level_one = (RecyclerView) findViewById(R.id.rlv_one);
        RecyclerView rlv_level_two = (RecyclerView) findViewById(R.id.rlv_two);
        TextView tv_reset = (TextView) findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        tv_reset.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // The level-one adapter uses the copied list, so clicks report beans from that copy.
        rlv_level_one.setLayoutManager(new LinearLayoutManager(context));
        industryAdapter = new IndustryLevelOneAdapter(this.industries);
        industryAdapter.setOneItemListener(this);
        rlv_level_one.setAdapter(industryAdapter);
        industryAdapter.notifyDataSetChanged();

        subAdapter = new IndustryLevelTwoAdapter(subs);
        subAdapter.setOnLevelTwoListener(this);
        rlv_level_two.setLayoutManager(new LinearLayoutManager(context));
        rlv_level_two.setAdapter(subAdapter);
        subAdapter.notifyDataSetChanged();

    }

    /**
     * The show animation slides down from 450dp above in 200ms, and the exit animation slides back
     * up in the same time.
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
        View popup = createPopupById(R.layout.popu_industry_menu_layout);
        return popup;
    }

    /**
     * Confirm does not close the popup, and reset does not notify the listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                resetSelection();
                break;

            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onIndustryConfirmed(selectedIndustry, selectedSub);
                }
                break;
        }
    }

    /**
     * Subs are unchecked before the list is cleared, so their beans do not keep a stale checked
     * state when that industry is opened again.
     */
    private void resetSelection() {
        for (int i = 0; i < industries.size(); i++) {
            if (i == 0) {
                industries.get(i).setChecked(true);
            } else {
                industries.get(i).setChecked(false);
            }
        }
        for (int j = 0; j < subs.size(); j++) {
            subs.get(j).setChecked(false);
        }

        // Both picks become null, so confirming right after a reset passes null for both even
        // though the first industry is shown checked.
        selectedIndustry = null;
        selectedSub = null;

        subs.clear();
        // Stays empty if industries is empty.
        if (industries.size() > 0) {
            subs.addAll(industries.get(0).getSubs());
        }

        // Both adapters are refreshed because both backing lists changed.
        industryAdapter.notifyDataSetChanged();
        subAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(ConditionResponse.DataBean.IndustriesBean bean) {
        // selectedSub is cleared, since a sub of the previous industry no longer applies, until
        // another sub is picked.
        this.selectedIndustry = bean;
        this.selectedSub = null;

        // Unchecking the outgoing subs first means that reopening their industry later shows none
        // of them as selected.
        for (int j = 0; j < subs.size(); j++) {
            subs.get(j).setChecked(false);
        }

        subs.clear();
        subs.addAll(bean.getSubs());
        subAdapter.notifyDataSetChanged();
    }

    /**
     * This overload takes a SubsBean and is called by the level-two adapter, while the other
     * overload takes an IndustriesBean from the level-one adapter.
     */
    @Override
    public void onItemSelected(ConditionResponse.DataBean.IndustriesBean.SubsBean bean) {
        this.selectedSub = bean;
    }

    /**
     * The listener is notified after the base dismissal has run.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (listener != null) listener.onDismissed();
    }

    public interface IndustryConfirmListener {
        void onIndustryConfirmed(ConditionResponse.DataBean.IndustriesBean industry
                , ConditionResponse.DataBean.IndustriesBean.SubsBean sub);

        void onDismissed();
    }

    /**
     * Optional, because both callbacks are skipped while it is null.
     */
    public void setOnIndustryConfirmListener(IndustryConfirmListener listener) {
        this.listener = listener;
    }
}
