/*
 * Holds an icon, a numeric id and a title, which the conversation fragment reads from its
 * arguments as the message recipient, and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the three fields in the same order.
 */
package com.garviro.rongim.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class To implements Parcelable {

    private String icon;
    private Integer id;
    private String title;

    public To(){}

    public To(Integer id, String icon, String title){
        this.icon = icon;
        this.id = id;
        this.title = title;
    }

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
       * Android uses this to rebuild instances from a parcel through the Parcel constructor, and
       * to allocate typed arrays.
       */
      public final static Creator<To> CREATOR = new Creator<To>() {

        @Override
        public To createFromParcel(Parcel source) {
            return new To(source);
        }


        @Override
        public To[] newArray(int size) {
            return new To[size];
        }
   };

        @Override
        public int describeContents() {
            return 0;
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order icon, id, title, and the Parcel constructor reads them
        // back in that order, so reordering either side would mix up the fields.
        ParcelUtils.writeToParcel(dest, this.icon);
        ParcelUtils.writeToParcel(dest, this.id);
        ParcelUtils.writeToParcel(dest, this.title);
    }

    public To(Parcel in) {
        this.icon =  ParcelUtils.readFromParcel(in);
        // The id is read with the integer reader of ParcelUtils, matching the Integer written
        // above.
        this.id =  ParcelUtils.readIntFromParcel(in);
        this.title = ParcelUtils.readFromParcel(in);
    }
}
