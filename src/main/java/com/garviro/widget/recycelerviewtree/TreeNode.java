/*
 * Holds one tree node's content, its children in insertion order, its parent and its expanded
 * flag. TreeViewAdapter reads the children and the flag to build the rows it shows. A node counts
 * as a root until addChild gives it a parent.
 */
package com.garviro.widget.recycelerviewtree;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the tree shown by TreeViewAdapter. A node starts collapsed and without children.
 */
public class TreeNode<T extends LayoutItem> {

    private T content;
    private TreeNode parent;
    private List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public void addChild(TreeNode node) {
        node.parent = this;
        childList.add(node);
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }
}
