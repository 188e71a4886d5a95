/*
 * Holds one chapter's title and id for a tree-style list. As a LayoutItem it also tells the list
 * which row layout to inflate for it.
 */
package com.garviro.main.study.entity;

import com.garviro.R;
import com.garviro.widget.recycelerviewtree.LayoutItem;

public class DirEntity implements LayoutItem {

    public String chapterTitle;
    public Integer dirId;

    public DirEntity() {
    }

    /**
     * The int argument is boxed into the Integer field, so dirId is null only through the no-arg
     * constructor or setDirId(null).
     */
    public DirEntity(String chapterTitle, int dirId) {
        this.chapterTitle = chapterTitle;
        this.dirId = dirId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public Integer getDirId() {
        return dirId;
    }

    public void setDirId(Integer dirId) {
        this.dirId = dirId;
    }


    /**
     * Every DirEntity gets the same root-row layout, whatever its title or id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_dir_root_layout;
    }
}
