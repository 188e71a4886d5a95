/*
 * Value type for one party of a message: id, title and icon. The message classes encode it into
 * JSON and parcel it as part of their payload. writeToParcel writes icon, id and title in that
 * order, and the Parcel constructor reads them back in the same order, so a new field must sit at
 * the same position in both.
 */
package com.garviro.rongim.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class From implements Parcelable {
    private Integer id;
    private String title;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 写入Parcel
     *
     * @param dest 序列化反序列化
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //（1）：序列化
        ParcelUtils.writeToParcel(dest, icon);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, title);
    }

    public From( ) {
    }

    /**
     * Parameter order is id, icon, title, unlike the parcel order; the JSON parsers pass the icon
     * string second.
     */
    public From(Integer id, String icon, String title) {
        this.icon = icon;
        this.id = id;
        this.title = title;
    }
    //（2）：反序列化
    public From(Parcel in) {
        icon = ParcelUtils.readFromParcel(in);
        // Read with the int helper, matching the Integer written for id between icon and title.
        id = ParcelUtils.readIntFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<From> CREATOR = new Creator<From>() {
        @Override
        public From createFromParcel(Parcel source) {
            return new From(source);
        }

        @Override
        public From[] newArray(int size) {
            return new From[size];
        }
    };
}
