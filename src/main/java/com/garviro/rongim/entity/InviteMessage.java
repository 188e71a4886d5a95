/*
 * Holds a single CustomMessageContent for the Rong IM custom message tagged "SHY:INVITE" and moves
 * it between three representations. For sending, encode serialises it into a UTF-8 JSON body whose
 * "content" object carries id, title, content, msgType and, when set, "from" and "to". On receipt
 * the byte[] constructor parses that body with parseJson2CustomizeBean, which delegates the nested
 * objects to parseJson2FromBean and parseJson2ToBean. Within the app, the Parcel constructor,
 * writeToParcel and CREATOR pass the payload through a Parcel using ParcelUtils. Malformed JSON is
 * logged and leaves the payload null or partial.
 */
package com.garviro.rongim.entity;

import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.garviro.app.log.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "SHY:INVITE", flag = 3)
public class InviteMessage extends MessageContent {
    private CustomMessageContent mCustomMessageContent;

    public InviteMessage() {
    }

    public CustomMessageContent getCustomMessageContent() {
        return mCustomMessageContent;
    }

    public void setCustomMessageContent(CustomMessageContent mCustomMessageContent) {
        this.mCustomMessageContent = mCustomMessageContent;
    }

    /**
     * Returns an instance with no payload; setCustomMessageContent has to be called before encode,
     * or the body carries no "content".
     */
    public static InviteMessage obtain() {
        return new InviteMessage();
    }

    /**
     * Must read exactly what writeToParcel writes, which is the one payload object.
     */
    public InviteMessage(Parcel in) {
        mCustomMessageContent = ParcelUtils.readFromParcel(in, CustomMessageContent.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, mCustomMessageContent);
    }

    public static final Creator<InviteMessage> CREATOR = new Creator<InviteMessage>() {

        @Override
        public InviteMessage createFromParcel(Parcel source) {
            return new InviteMessage(source);
        }

        @Override
        public InviteMessage[] newArray(int size) {
            return new InviteMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObj_Content = new JSONObject();
        JSONObject jsonObj_From = new JSONObject();
        JSONObject jsonObj_To = new JSONObject();

        try {
            if (mCustomMessageContent != null) {
                jsonObj_Content.put("id", mCustomMessageContent.getId());
                jsonObj_Content.put("title", mCustomMessageContent.getTitle());
                jsonObj_Content.put("content", mCustomMessageContent.getContent());
                jsonObj_Content.put("msgType", mCustomMessageContent.getMsgType());

                // from and to are optional: when null their key is left out, and decoding then
                // never calls setFrom or setTo.
                if (mCustomMessageContent.getFrom() != null) {
                    jsonObj_From.put("icon", mCustomMessageContent.getFrom().getIcon());
                    jsonObj_From.put("id", mCustomMessageContent.getFrom().getId());
                    jsonObj_From.put("title", mCustomMessageContent.getFrom().getTitle());
                    jsonObj_Content.putOpt("from", jsonObj_From);
                }

                if (mCustomMessageContent.getTo() != null) {
                    jsonObj_To.put("icon", mCustomMessageContent.getTo().getIcon());
                    jsonObj_To.put("id", mCustomMessageContent.getTo().getId());
                    jsonObj_To.put("title", mCustomMessageContent.getTo().getTitle());
                    jsonObj_Content.putOpt("to", jsonObj_To);
                }

                // This put runs last, so a JSONException on any earlier put, or a null payload,
                // leaves the outer object as {}, and that is what gets encoded.
                jsonObj.putOpt("content", jsonObj_Content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Logs the complete JSON body each time a message is encoded.
            Logger.log("===jsonObj_Content=====" + jsonObj.toString());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InviteMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Unparseable JSON throws JSONException from the line above, and a non-object
            // "content" throws from getJSONObject; both are caught below and the payload stays
            // null.
            if (jsonObj.has("content")) {
                setCustomMessageContent(parseJson2CustomizeBean(jsonObj.getJSONObject("content")));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    public CustomMessageContent parseJson2CustomizeBean(JSONObject jsonObj) {

        // Each top-level field is set only when its key exists, so an absent key keeps the value a
        // new CustomMessageContent starts with.
        CustomMessageContent customMessageContent = new CustomMessageContent();

        if (jsonObj.has("title")) {
            customMessageContent.setTitle(jsonObj.optString("title"));
        }

        if (jsonObj.has("content")) {
            customMessageContent.setContent(jsonObj.optString("content"));
        }

        if (jsonObj.has("msgType")) {
            customMessageContent.setMsgType(jsonObj.optString("msgType"));
        }

        if (jsonObj.has("id")) {
            // optInt reads "7" as 7 and anything non-numeric as 0.
            customMessageContent.setId(jsonObj.optInt("id"));
        }

        // A "from" that is not an object throws here and skips the "to" check as well, since both
        // share this try; title, content, msgType and id are already set and remain.
        try {
            if (jsonObj.has("from")) {
                customMessageContent.setFrom(parseJson2FromBean(jsonObj.getJSONObject("from")));
            }
            if (jsonObj.has("to")) {
                customMessageContent.setTo(parseJson2ToBean(jsonObj.getJSONObject("to")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return customMessageContent;
    }

    public From parseJson2FromBean(JSONObject jsonObj) {
        int id = jsonObj.optInt("id");
        String title = jsonObj.optString("title");
        String icon = jsonObj.optString("icon");
        String url;

        // url ends up as the "icon" string from either branch, or "" when the key is absent.
        if (TextUtils.isEmpty(icon)) {
            url = jsonObj.optString("icon");
        } else {
            url = icon;
        }

        // Without a non-empty title the sender decodes as null, even if id and icon were present.
        if (!TextUtils.isEmpty(title)) {
            return new From(id, url, title);
        } else {
            return null;
        }
    }

    public To parseJson2ToBean(JSONObject jsonObj) {
        // Mirrors parseJson2FromBean: an absent id is 0, an absent title or icon is "", and an
        // empty title returns null.
        int id = jsonObj.optInt("id");
        String title = jsonObj.optString("title");
        String icon = jsonObj.optString("icon");
        String url;

        if (TextUtils.isEmpty(icon)) {
            url = jsonObj.optString("icon");
        } else {
            url = icon;
        }

        if (!TextUtils.isEmpty(title)) {
            return new To(id, url, title);
        } else {
            return null;
        }
    }

}
