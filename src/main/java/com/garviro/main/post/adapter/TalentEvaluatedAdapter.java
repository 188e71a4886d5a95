/*
 * Binds talent evaluations into rows showing the modification time, a star rating and the
 * evaluation text; missing text becomes "" and a missing star value becomes zero stars.
 */
package com.garviro.main.post.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.entity.TalentEvalutedResponse;

import java.util.List;

public class TalentEvaluatedAdapter extends BaseQuickAdapter<TalentEvalutedResponse.DataBean,BaseViewHolder> {
    public TalentEvaluatedAdapter(@Nullable List<TalentEvalutedResponse.DataBean> data) {
        super(R.layout.item_talent_evaluate,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentEvalutedResponse.DataBean item) {
        bindEvaluation(helper,item);
    }

    protected void bindEvaluation(BaseViewHolder helper,TalentEvalutedResponse.DataBean item){
        // The time string is shown as given, with no parsing or formatting.
        helper.setText(R.id.tv_time,TextUtils.isEmpty(item.getGmtModified()) ? "" :item.getGmtModified());
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // intValue drops the fraction, so a star value of 4.5 shows as 4; null shows 0.
        ratingBar.setRating(item.getStar() != null ? item.getStar().intValue() : 0.0F);
        helper.setText(R.id.tv_evaluated,TextUtils.isEmpty(item.getEvaluate()) ? "" : item.getEvaluate());
    }
}
