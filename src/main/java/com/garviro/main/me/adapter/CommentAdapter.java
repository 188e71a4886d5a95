/*
 * Shows a list of plain strings as row names. Tapping any row opens CommentDetailActivity with no
 * extras, so every row leads to the same screen whatever its text.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.activity.comment.CommentDetailActivity;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter{


    public CommentAdapter(@Nullable List data) {
        super(R.layout.item_comment_interview_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // convert casts each item to String, so the list must hold only strings.
        bindComment(helper, (String) item);
    }

    protected void bindComment(BaseViewHolder helper, String item){
        helper.setText(R.id.tv_name, item);

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
