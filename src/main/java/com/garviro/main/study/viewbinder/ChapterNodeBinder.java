/*
 * Binds one chapter row of a tree list. It fills the title and uses the two flags given at
 * construction to decide whether the free tag is shown and with which text. Rows of type VIDEO
 * show a duration; all other rows show dirIcon.
 */
package com.garviro.main.study.viewbinder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.main.study.entity.ChapterEntity;
import com.garviro.util.TimeUtils;
import com.garviro.widget.recycelerviewtree.TreeNode;
import com.garviro.widget.recycelerviewtree.TreeViewBinder;

public class ChapterNodeBinder extends TreeViewBinder

{
    /**
     * Both flags are fixed once the binder is built and apply to every row it binds.
     */
    private boolean purchased;
    private boolean trialEnabled;

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, TreeNode layoutItem)
    {
        // The holder must be one made by provideViewHolder; any other ViewHolder type fails this
        // cast.
        bindChapter((ChapterNodeBinder.ViewHolder) holder, position, layoutItem);
    }

    @Override
    public RecyclerView.ViewHolder provideViewHolder(View itemView)
    {
        return createViewHolder(itemView);
    }

    /**
     * With this constructor both flags stay false, so every chapter gets the 免费 tag whatever its
     * own free flag says.
     */
    public ChapterNodeBinder()
    {

    }

    public ChapterNodeBinder(boolean purchased, boolean trialEnabled)
    {
        this.purchased = purchased;
        this.trialEnabled = trialEnabled;
    }

    public ViewHolder createViewHolder(View itemView)
    {
        return new ViewHolder(itemView);
    }

    public void bindChapter(ViewHolder holder, int position, TreeNode layoutItem) {

        ChapterEntity chapterEntity = (ChapterEntity) layoutItem.getContent();
        holder.title.setText(chapterEntity.getTitle());

        boolean isFree = chapterEntity.isFree();

        // Each branch sets the tag's visibility explicitly because RecyclerView reuses holders,
        // and a recycled row would otherwise keep the last chapter's tag. Worked case:
        // trialEnabled true, purchased false and isFree true shows 试学. The same case with
        // purchased true hides the tag even for free chapters.
        if(trialEnabled)
        {
            if(purchased)
            {
                //已经购买
                holder.freeTag.setVisibility(View.GONE);
            }
            else
            {
                if(isFree)
                {
                    holder.freeTag.setText("试学");
                    holder.freeTag.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.freeTag.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            holder.freeTag.setText("免费");
            holder.freeTag.setVisibility(View.VISIBLE);
        }

        // Only the exact type string VIDEO shows the time, formatted by
        // TimeUtils.formatDurationShort from the int value of getVideoTime. Any other type hides
        // the time and shows dirIcon.
        if(chapterEntity.getType().equals("VIDEO"))
        {
            holder.dirIcon.setVisibility(View.GONE);
            holder.time.setText(TimeUtils.formatDurationShort(chapterEntity.getVideoTime().intValue()));
            holder.time.setVisibility(View.VISIBLE);
        }

        else
        {
            holder.time.setVisibility(View.GONE);
            holder.dirIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_chapter_layout;
    }

    public class ViewHolder extends TreeViewBinder.ViewHolder
    {
        public TextView title;
        public TextView time;
        public TextView freeTag;
        public ImageView dirIcon;

        public ViewHolder(View rootView)
        {
            super(rootView);
            this.title = (TextView) rootView.findViewById(R.id.tv_name);
            this.time = (TextView) rootView.findViewById(R.id.tv_time);
            this.freeTag = (TextView) rootView.findViewById(R.id.tv_free);
            this.dirIcon = (ImageView)rootView.findViewById(R.id.iv_dir);
        }
    }
}
