/*
 * Binds one directory row in the tree list. It shows the chapter title and an arrow whose angle
 * follows the node's expanded state; the arrow is hidden for leaf nodes.
 */
package com.garviro.main.study.viewbinder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.main.study.entity.DirEntity;
import com.garviro.widget.recycelerviewtree.TreeNode;
import com.garviro.widget.recycelerviewtree.TreeViewBinder;

public class DirNodeBinder extends TreeViewBinder
{
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, TreeNode layoutItem)
    {
        bindDir((DirNodeBinder.ViewHolder) holder, position, layoutItem);
    }

    @Override
    public RecyclerView.ViewHolder provideViewHolder(View itemView)
    {
        return createViewHolder(itemView);
    }

    public ViewHolder createViewHolder(View itemView)
    {
        return new ViewHolder(itemView);
    }

    public void bindDir(ViewHolder holder, int position, TreeNode layoutItem)
    {
        holder.arrow.setRotation(0);
        ((ViewHolder) holder).arrow.setImageResource(R.mipmap.more_blue);
        // Expanded nodes turn the arrow to -90 degrees and collapsed ones set it to 0. The angle
        // is set on every bind because reused holders keep the rotation of the node they last
        // showed.
        final int rotateDegree = layoutItem.isExpand() ? -90 : 0;
        holder.arrow.setRotation(rotateDegree);

        DirEntity dirEntity = (DirEntity) layoutItem.getContent();
        holder.title.setText(dirEntity.getChapterTitle());

        // A leaf has nothing to expand, so its arrow is made INVISIBLE. Unlike GONE, this keeps
        // the arrow's space in the layout, so leaf titles sit where other titles do.
        if (layoutItem.isLeaf()) {
            holder.arrow.setVisibility(View.INVISIBLE);
        } else {
            holder.arrow.setVisibility( View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_dir_root_layout;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder
    {
        private ImageView arrow;
        private TextView title;

        public ViewHolder(View rootView)
        {
            super(rootView);
            this.arrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
            this.title = (TextView) rootView.findViewById(R.id.tv_name);
        }

        /**
         * This getter is the only way for code outside the holder to reach the private arrow view.
         */
        public ImageView getArrow()
        {
            return arrow;
        }
    }
}
