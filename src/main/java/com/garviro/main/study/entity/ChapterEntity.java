/*
 * One lesson as a tree leaf. Setters fill its title, type, media, file and reference fields,
 * getters supply what a row shows, and getLayoutId tells the tree widget which row layout to
 * inflate for it.
 */
package com.garviro.main.study.entity;

import com.garviro.R;
import com.garviro.widget.recycelerviewtree.LayoutItem;

/** One lesson of a course chapter, a leaf of the chapter tree. */
public class ChapterEntity implements LayoutItem {

    /**
     * chapterId, id and the two reference fields have setters but no getters in this class.
     */
    private Integer chapterId;
    private String cover;
    private String fileTitle;
    private String fileUrl;
    /**
     * Primitive, so a lesson that is never marked free reads as not free.
     */
    private boolean free;
    private Integer id;
    private String referencesTitle;
    private String referencesUrl;
    private String title;
    private String type;
    private String videoId;
    /**
     * Integer that stays null until set, so check it before unboxing into a number.
     */
    private Integer videoTime;

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setReferencesTitle(String referencesTitle) {
        this.referencesTitle = referencesTitle;
    }

    public void setReferencesUrl(String referencesUrl) {
        this.referencesUrl = referencesUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Integer getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(Integer videoTime) {
        this.videoTime = videoTime;
    }

    @Override
    public int getLayoutId() {
        // Every lesson uses the same row layout, whatever its type or media.
        return R.layout.item_chapter_layout;
    }
}
