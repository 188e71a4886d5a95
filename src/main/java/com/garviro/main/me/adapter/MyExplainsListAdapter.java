/*
 * Lists explanation entries in one of three modes chosen by listType at construction: "1" shows
 * others' entries and hides the delete icon, share bar and refusal views; "2" shows the user's own
 * entries with delete and share; "3" shows the user's entries with delete and a translucent
 * refusal reason. Each row fills text and counts, loads the avatar, and wires a delete tap to the
 * registered listener and a row tap to WebExplainDetailActivity. The intent_type sent on a row tap
 * comes from the mode applied during binding.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.main.me.activity.webview.WebExplainDetailActivity;
import com.garviro.main.me.entity.CommentPageSelfResponse;

import java.util.List;

/**
 * @Description 解读
 */

public class MyExplainsListAdapter extends BaseQuickAdapter<CommentPageSelfResponse.DataBean.ResultBean, BaseViewHolder> {
    /**
     * Fixed at construction and must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private String listType;
    private OnDeleteClickListener deleteListener;
    /**
     * Written while binding from listType and read when a row is tapped; listType is not
     * reassigned, so every row gets the same value, and for a listType other than "1" to "3" it
     * stays null.
     */
    private String intentType;

    public MyExplainsListAdapter(@Nullable List<CommentPageSelfResponse.DataBean.ResultBean> data, String listType) {
        super(R.layout.item_my_explians_list_layout, data);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPageSelfResponse.DataBean.ResultBean item) {
        bindExplainItem(helper, item);
    }

    protected void bindExplainItem(BaseViewHolder helper, final CommentPageSelfResponse.DataBean.ResultBean explain) {
        LinearLayout ll_delete = helper.getView(R.id.ll_delete);
        LinearLayout ll_share = helper.getView(R.id.ll_bottom);
        LinearLayout refuse = helper.getView(R.id.ll_refuse);
        ImageView img_delete = helper.getView(R.id.img_delete);

        helper.setText(R.id.tv_title, TextUtils.isEmpty(explain.getTitle()) ? "" : explain.getTitle());
        helper.setText(R.id.tv_name, TextUtils.isEmpty(explain.getAccountTitle())?"":explain.getAccountTitle());
        // The creation time is shown through TimeUtils.formatRelativeTime, unlike
        // MyExplainAdapter, which shows the raw value.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(explain.getGmtCreate()) ? "" : TimeUtils.formatRelativeTime(explain.getGmtCreate()));
        helper.setText(R.id.tv_content, TextUtils.isEmpty(explain.getSummary()) ? "" : explain.getSummary());
        // Always filled with the prefix plus any reason; the view is only made visible in mode
        // "3".
        helper.setText(R.id.tv_reason, TextUtils.isEmpty(explain.getFailReason())?"拒绝理由：":"拒绝理由：" + explain.getFailReason());
        helper.setText(R.id.tv_scan, explain.getViewNumber() == null ? "0" : String.valueOf(explain.getViewNumber()));
        helper.setText(R.id.tv_ups, explain.getLikeNumber() == null ? "0" : String.valueOf(explain.getLikeNumber()));
        helper.setText(R.id.tv_collect, explain.getCollectNumber() == null ? "0" : String.valueOf(explain.getCollectNumber()));
        ImageLoader.displayImageCropped(mContext, explain.getAccountIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, helper.<ImageView>getView(R.id.img_head));
        // Each mode sets the visibility of every view it relies on, since holders are reused
        // across rows.
        switch (listType) {
            case "1":
                ll_delete.setClickable(false);
                img_delete.setVisibility(View.GONE);
                ll_share.setVisibility(View.GONE);
                refuse.setVisibility(View.GONE);
                intentType = "others_explain";
                break;
            case "2":
                ll_delete.setClickable(true);
                refuse.setVisibility(View.GONE);
                img_delete.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.VISIBLE);
                intentType = "my_explain";
                break;
            case "3":
                ll_delete.setClickable(true);
                // Alpha 30 out of 255 makes the refusal background mostly transparent.
                refuse.getBackground().setAlpha(30);
                ll_share.setVisibility(View.GONE);
                img_delete.setVisibility(View.VISIBLE);
                refuse.setVisibility(View.VISIBLE);
                intentType = "my_explain";
                break;
        }
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Passes the entry's id, not its position, so the listener can act on the
                    // entry even after the list shifts.
                    deleteListener.onDeleteClick(explain.getId());
                }
            }
        });
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebExplainDetailActivity.class);
                intent.putExtra("hasLike", explain.isHasLike());
                intent.putExtra("hasCollect", explain.isHasCollect());
                intent.putExtra("like_count", explain.getLikeNumber() != null ? explain.getLikeNumber() : 0);
                intent.putExtra("collect_count", explain.getCollectNumber() != null ? explain.getCollectNumber() : 0);
                intent.putExtra("web_id", String.valueOf(explain.getId()));
                intent.putExtra("pdf_title", explain.getTitle());
                intent.putExtra("news_id", explain.getNewsId());
                // Reads the field set during binding: others_explain in mode "1", my_explain in
                // modes "2" and "3".
                intent.putExtra("intent_type", intentType);
                mContext.startActivity(intent);
            }
        });
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int commentId);
    }

    public void setDeleteItemListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }
}
