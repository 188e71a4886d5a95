package com.garviro.widget.recycelerviewtree;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the tree rows whose content has this binder's layout id.
 */
public abstract class TreeViewBinder implements LayoutItem {

    public abstract RecyclerView.ViewHolder provideViewHolder(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, int position, TreeNode node);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
