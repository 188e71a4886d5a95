package com.garviro.widget.recycelerviewtree;

/**
 * Content of a tree row. Its layout id also picks the TreeViewBinder that draws the row.
 */
public interface LayoutItem {

    int getLayoutId();
}
