/*
 * Pairs an int id with a label name; the no-arg constructor leaves the id at 0 and the name null.
 */
package com.garviro.main.post.entity;

public class HomeLabel {
    private int mlabelID;
    private String mLabelName;

    public HomeLabel() {
    }

    public HomeLabel(int mlabelID, String mLabelName) {
        this.mlabelID = mlabelID;
        this.mLabelName = mLabelName;
    }

    public int getMlabelID() {
        return mlabelID;
    }

    public void setMlabelID(int mlabelID) {
        this.mlabelID = mlabelID;
    }

    /**
     * Accessors for the name drop the m prefix, unlike getMlabelID.
     */
    public String getLabelName() {
        return mLabelName;
    }

    public void setLabelName(String mLabelName) {
        this.mLabelName = mLabelName;
    }
}
