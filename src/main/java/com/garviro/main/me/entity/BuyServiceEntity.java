/*
 * Holds one purchasable service option: a resume count, an mBit value and a checked flag for
 * selection in a list. Counts are kept as strings, so no arithmetic or validation happens here;
 * unset fields stay null or false.
 */
package com.garviro.main.me.entity;

public class BuyServiceEntity {
    //简历数量
    private String mResumeCount;
    private String mBit;
    private boolean checked;

    public BuyServiceEntity() {
    }

    public BuyServiceEntity(String mResumeCount, String mBit, boolean checked) {
        this.mResumeCount = mResumeCount;
        this.mBit = mBit;
        this.checked = checked;
    }

    public String getResumeCount() {
        return mResumeCount;
    }

    public void setResumeCount(String mResumeCount) {
        this.mResumeCount = mResumeCount;
    }
    public String getBit() {
        return mBit;
    }

    public void setBit(String mBit) {
        this.mBit = mBit;
    }
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
