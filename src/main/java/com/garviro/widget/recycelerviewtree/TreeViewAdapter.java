package com.garviro.widget.recycelerviewtree;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a flat list: every root, and below an expanded node its children. A tap on a
 * node with children expands or collapses it, unless the listener has handled the tap.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<? extends TreeViewBinder> viewBinders;
    /**
     * The rows now shown, in display order.
     */
    private List<TreeNode> displayNodes = new ArrayList<>();
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            findDisplayNodes(nodes);
        }
    }

    private void findDisplayNodes(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                findDisplayNodes(node.getChildList());
            }
        }
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).provideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        binderFor(holder.getItemViewType()).bindView(holder, position, node);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                TreeNode selected = displayNodes.get(adapterPosition);
                if (onTreeNodeListener != null && onTreeNodeListener.onNodeClick(selected, holder)) {
                    return;
                }
                if (selected.isLeaf()) {
                    return;
                }
                int positionStart = adapterPosition + 1;
                if (selected.isExpand()) {
                    int removed = removeChildNodes(selected);
                    selected.collapse();
                    notifyItemRangeRemoved(positionStart, removed);
                } else {
                    selected.expand();
                    notifyItemRangeInserted(positionStart, addChildNodes(selected, positionStart));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        throw new IllegalStateException("no TreeViewBinder for layout " + layoutId);
    }

    /**
     * Shows the node's children (and the children of those already expanded) from startIndex on.
     *
     * @return how many rows were added
     */
    private int addChildNodes(TreeNode node, int startIndex) {
        int added = 0;
        List<TreeNode> children = node.getChildList();
        for (TreeNode child : children) {
            displayNodes.add(startIndex + added, child);
            added++;
            if (child.isExpand()) {
                added += addChildNodes(child, startIndex + added);
            }
        }
        return added;
    }

    /**
     * Hides every shown descendant of the node. The descendants keep their own expanded state.
     *
     * @return how many rows were removed
     */
    private int removeChildNodes(TreeNode node) {
        int removed = 0;
        List<TreeNode> children = node.getChildList();
        for (TreeNode child : children) {
            if (displayNodes.remove(child)) {
                removed++;
            }
            if (child.isExpand()) {
                removed += removeChildNodes(child);
            }
        }
        return removed;
    }

    public interface OnTreeNodeListener {
        /**
         * @return true when the tap is handled, so the node is not expanded or collapsed
         */
        boolean onNodeClick(TreeNode node, RecyclerView.ViewHolder holder);

        /**
         * The state a node is about to take, for animating its row. The adapter does not call it;
         * the listener calls it from its own onNodeClick.
         */
        void onNodeToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
