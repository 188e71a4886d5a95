/*
 * Binds talent search results into list rows showing avatar, intro, experience, degree, age, name,
 * up to three tags and a checkbox. Checked rows are tracked by account id in a set held by the
 * adapter, so each rebind redraws the checkbox from that set rather than from whatever the
 * recycled row showed before. Tapping a row opens the talent detail screen with the account id.
 * Toggling the checkbox updates the set and then notifies the listener registered through
 * setOnchooseListener, if one is set.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.main.me.activity.talentpool.TalentDetailActivity;
import com.garviro.main.me.entity.SearchTalentResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchTalentAdapter extends BaseQuickAdapter {

    public SearchTalentAdapter(@Nullable List data) {
        // Every row uses the same item layout; the list is handed to the base adapter as its data.
        super(R.layout.item_search_add_talents_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a SearchTalentResponse.DataBean, or this cast throws
        // ClassCastException.
        fillItem(helper, (SearchTalentResponse.DataBean) item);
    }

    /**
     * All fields are read through getDetail(), so a bean whose detail is null cannot be bound.
     */
    protected void fillItem(BaseViewHolder helper, final SearchTalentResponse.DataBean dataBean) {
        ImageLoader.displayImageCropped(mContext, dataBean.getDetail().getIcon(), R.mipmap
                        .default_head_circle, R.mipmap
                        .default_head_circle,
                (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_short_intro, dataBean.getDetail().getAdvantage() == null ? "" :
                dataBean.getDetail().getAdvantage());
        // A null experience shows "0年"; otherwise the value gets the 年 suffix, so an exp of 3
        // shows "3年".
        helper.setText(R.id.tv_experience, dataBean.getDetail().getExp() == null ? "0年" : dataBean
                .getDetail().getExp() + "年");
        helper.setText(R.id.tv_degree, dataBean.getDetail().getEduStr() == null ? "" : dataBean
                .getDetail().getEduStr());
        // Age follows the same pattern: null shows "0年", and 25 shows "25年".
        helper.setText(R.id.tv_age, dataBean.getDetail().getAge() == null ? "0年" : dataBean
                .getDetail().getAge() + "年");
        helper.setText(R.id.tv_name, dataBean.getDetail().getTitle() == null ? "" :
                dataBean.getDetail().getTitle());
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        // The old listener is detached first, so restoring the checked state of a recycled row
        // cannot fire the previous row's callback and add or remove the wrong id.
        cbCheck.setOnCheckedChangeListener(null);
        // The checked state comes from chosenIds, not from the bean, so it stays with the account
        // id when rows are recycled.
        cbCheck.setChecked(chosenIds.contains(dataBean.getDetail().getAccountId()));

        // Exactly one of the checkbox and the state label is shown: an already-added talent shows
        // the label and cannot be checked.
        cbCheck.setVisibility(dataBean.getDetail().isHasAddTalent() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_state).setVisibility(dataBean.getDetail().isHasAddTalent() ? View
                .VISIBLE : View.GONE);

        //设置人才标签
        LinearLayout llTagLayout = helper.getView(R.id.ll_tag);
        // Rows are recycled, so old tag views are removed before adding new ones; otherwise tags
        // would pile up across binds.
        llTagLayout.removeAllViews();
        String sysTag = dataBean.getDetail().getSysTag();
        if (!TextUtils.isEmpty(sysTag)) {
            //添加tags
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .WRAP_CONTENT, DensityUtil.dp2px(mContext, 16));
            lp.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);

            // For example, "a,b,c,d" splits into four parts and only the first three are shown,
            // while "a,b" shows both. String.split drops trailing empty parts.
            String[] strings = sysTag.split(",");
            // Only the first three tags are copied; with fewer, all of them are copied.
            if (strings.length >= 3) {
                String[] strings2 = new String[3];
                for (int i = 0; i < strings.length; i++) {
                    if (i < 3) {
                        strings2[i] = strings[i];
                    }
                }
                TagViewUtils.addColoredTags(mContext, llTagLayout, strings2, lp);
            } else {
                String[] strings2 = new String[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    strings2[i] = strings[i];
                }
                TagViewUtils.addColoredTags(mContext, llTagLayout, strings2, lp);
            }
        }

        // The detail screen receives the account id under the "account_Id" extra.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, TalentDetailActivity.class).putExtra
                        ("account_Id", dataBean.getDetail().getAccountId()));
            }
        });
        // Reports the account id and the new checked state; the adapter keeps the chosen ids only
        // to redraw recycled rows. Nothing is reported when no listener is set.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.log("TAG", isChecked + "");
                if (isChecked) {
                    // Being a set, chosenIds ignores duplicate adds; ids leave it only when the
                    // box is unchecked.
                    chosenIds.add(dataBean.getDetail().getAccountId());
                } else {
                    chosenIds.remove(dataBean.getDetail().getAccountId());
                }
                // The listener is optional; the set is updated either way.
                if (chooseListener != null) {
                    chooseListener.onChoose(dataBean.getDetail().getAccountId(), isChecked);
                }
            }
        });
    }

    private OnChooseListener chooseListener;
    /**
     * Holds the account ids checked so far; convert reads it on every bind to restore checkbox
     * state.
     */
    private Set<Integer> chosenIds = new HashSet<>();

    /**
     * Also used as the callback type by TalentChooseAdapter; accountId is the talent's id and
     * isChosen its new checked state.
     */
    public interface OnChooseListener {
        public void onChoose(Integer accountId, boolean isChosen);
    }

    public void setOnchooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }
}
