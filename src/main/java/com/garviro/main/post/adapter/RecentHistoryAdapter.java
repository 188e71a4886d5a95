/*
 * Lists recent job-search keywords from the local store, one row each. Tapping a row opens the
 * search result screen with that keyword passed as the from_search_job_content extra.
 */
package com.garviro.main.post.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.activity.SearchResultActivity;
import com.garviro.main.post.entity.db.SearchJobEntity;

import java.util.List;

public class RecentHistoryAdapter extends BaseQuickAdapter<SearchJobEntity, BaseViewHolder> {

    public RecentHistoryAdapter(@Nullable List<SearchJobEntity> data) {
        super(R.layout.item_search_job_history_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchJobEntity item) {
        convertHistory(helper,item);
    }

    protected void convertHistory(BaseViewHolder helper, final SearchJobEntity item){
        // The same job name is shown here and sent on tap, so the text the user sees is the text
        // that is searched.
        helper.setText(R.id.tv_name, item.getMJobName());

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row searches its keyword again.
                mContext.startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("from_search_job_content", item.getMJobName()));
            }
        });

    }
}
