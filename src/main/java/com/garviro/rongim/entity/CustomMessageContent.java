/*
 * Carries the shared payload of the custom IM messages. Plain setters build it for sending.
 * writeToParcel and the Parcel constructor turn it into a Parcel and back. CREATOR is the entry
 * point Android uses to rebuild it, and it calls the Parcel constructor.
 */
package com.garviro.rongim.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

/**
 * The payload of every custom IM message: id, title, text, message type ("SHY:...") and the two
 * parties.
 */
public class CustomMessageContent implements Parcelable {
    /**
     * The message providers reuse this id as the target of a tap: the recruit id on invite cards,
     * and "web_id" on news and policy cards.
     */
    private int id;
    private String title;
    private String content;
    private String msgType;
    private From from;
    private To to;

    public CustomMessageContent() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public To getTo() {
        return to;
    }

    public void setTo(To to) {
        this.to = to;
    }

    /**
     * Writes id, title, content, msgType, from, to; the Parcel constructor reads them back in that
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and is read back with readIntFromParcel. Inserting, removing or
        // reordering any field here requires the same change in the Parcel constructor, or every
        // later field is read wrongly.
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, from);
        ParcelUtils.writeToParcel(dest, to);
    }

    public CustomMessageContent(Parcel in) {
        id = ParcelUtils.readIntFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        msgType = ParcelUtils.readFromParcel(in);
        // From and To are read back by class, matching how they are written in writeToParcel.
        from = ParcelUtils.readFromParcel(in, From.class);
        to = ParcelUtils.readFromParcel(in, To.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a public static CREATOR. newArray only allocates the array, and
     * createFromParcel goes through the Parcel constructor.
     */
    public static final Creator<CustomMessageContent> CREATOR = new Creator<CustomMessageContent>() {
        @Override
        public CustomMessageContent createFromParcel(Parcel source) {
            return new CustomMessageContent(source);
        }

        @Override
        public CustomMessageContent[] newArray(int size) {
            return new CustomMessageContent[size];
        }
    };
}
