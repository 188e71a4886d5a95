/*
 * Shows one comment per row: the author's name, the related job title, the creation date, the
 * text, a star rating and the author's avatar. convert delegates each row to fillCommentItem.
 */
package com.garviro.main.post.adapter;

import android.support.annotation.Nullable;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.main.post.entity.CommentPageResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentSubjectAdapter extends BaseQuickAdapter<CommentPageResponse.DataBean.ResultBean, BaseViewHolder> {
    public CommentSubjectAdapter(@Nullable List<CommentPageResponse.DataBean.ResultBean> data) {
        super(R.layout.item_comment_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPageResponse.DataBean.ResultBean item) {
        fillCommentItem(helper, item);
    }


    protected void fillCommentItem(BaseViewHolder helper, CommentPageResponse.DataBean.ResultBean item) {
        // These values are passed to the views as they are, with no empty-string fallback as in
        // the other adapters.
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_job_position, item.getRecruitTitle());
        helper.setText(R.id.tv_date, item.getGmtCreate());
        helper.setText(R.id.tv_content, item.getContent());
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // A null star value shows zero stars; intValue() drops any fraction, so a value of 3.7
        // would show as 3 stars.
        ratingBar.setRating(item.getStar() != null ? item.getStar().intValue() : 0.0F);
        CircleImageView civHeader = helper.getView(R.id.civ_header);
        // The avatar falls back to the square default head image while loading and on failure.
        ImageLoader.displayImage(mContext, item.getUserIcon(), R.mipmap.default_head_square, R.mipmap.default_head_square, civHeader);
    }

}
