/*
 * Pairs a state string with an Integer state code and a checked flag, all changeable through
 * setters.
 */
package com.garviro.main.post.entity;

public class ResumeStateEntity {
    private String mStateStr;
    private Integer mStateInt;
    /**
     * Boxed: the no-arg constructor leaves it null, so unboxing getChecked() would then throw; the
     * three-argument constructor takes a primitive boolean, so it is never null when built that
     * way.
     */
    private Boolean checked;

    public ResumeStateEntity() {
    }

    public ResumeStateEntity(String mStateStr, Integer mStateInt, boolean isChecked) {
        this.mStateStr = mStateStr;
        this.mStateInt = mStateInt;
        this.checked = isChecked;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getStateStr() {
        return mStateStr;
    }

    public void setStateStr(String mStateStr) {
        this.mStateStr = mStateStr;
    }

    public Integer getStateInt() {
        return mStateInt;
    }

    public void setStateInt(Integer mStateInt) {
        this.mStateInt = mStateInt;
    }
}
