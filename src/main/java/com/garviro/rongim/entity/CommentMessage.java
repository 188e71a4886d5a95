/*
 * Carries a comment notification as a RongCloud custom message whose payload is a
 * CustomMessageContent with an optional sender and recipient. encode turns that payload into UTF-8
 * JSON nested under a "content" key. The byte[] constructor parses such JSON back through
 * parseJson2CustomMessageContentBean, which hands the party objects to parseJson2FromBean and
 * parseJson2ToBean. The Parcel constructor and writeToParcel move the same single payload through
 * a Parcel, so the two must stay symmetric. The MessageTag binds the class to the SHY_COMMENT type
 * string, and its flags have the message persisted and counted.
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

/**
 * 评论 消息
 */
@MessageTag(value = CustomMessageType.SHY_COMMENT, flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CommentMessage extends MessageContent {

    /**
     * Single payload shared by encoding, decoding and parceling; stays null when received data has
     * no "content" object or fails to parse.
     */
    private CustomMessageContent mCustomMessageContent;

    public CommentMessage() {
    }

    public CustomMessageContent getCustomMessageContent() {
        return mCustomMessageContent;
    }

    public void setCustomMessageContent(CustomMessageContent customMessageContent) {
        this.mCustomMessageContent = customMessageContent;
    }

    /**
     * Returns an instance with no payload; setCustomMessageContent must be called before encode,
     * otherwise encode yields the bytes of an empty JSON object, {}.
     */
    public static CommentMessage obtain() {
        return new CommentMessage();
    }

    /**
     * 从 Parcel 构造消息。
     *
     * @param in 实例化传入的 Parcel。
     */
    @SuppressWarnings("unchecked")
    public CommentMessage(Parcel in) {
        // Reads exactly the one value that writeToParcel writes, so a new field has to be added at
        // the same position in both.
        setCustomMessageContent(ParcelUtils.readFromParcel(in, CustomMessageContent.class));
    }

    /**
     * 写入Parcel中。
     *
     * @param dest dest
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.mCustomMessageContent);
    }

    public static final Creator<CommentMessage> CREATOR = new Creator<CommentMessage>() {

        @Override
        public CommentMessage createFromParcel(Parcel source) {
            return new CommentMessage(source);
        }

        @Override
        public CommentMessage[] newArray(int size) {
            return new CommentMessage[size];
        }
    };

    /**
     * 类型为 int 的内容描述。
     *
     * @return 返回 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类organize为Json，将json字符串作为 data 字段的内容。
     */
    @Override
    public byte[] encode() {
        // Outer wrapper, payload object and the two party objects; the party objects are attached
        // only when the matching party is non-null.
        JSONObject jsonObj_Content = new JSONObject();
        JSONObject jsonObjContent = new JSONObject();
        JSONObject jsonObjFrom = new JSONObject();
        JSONObject jsonObjTo = new JSONObject();

        try {
            if (mCustomMessageContent != null) {
                // JSONObject.put with a null value removes the key, so a null title, content or
                // msgType is simply absent from the output rather than written as null.
                jsonObjContent.put("id", mCustomMessageContent.getId());
                jsonObjContent.put("title", mCustomMessageContent.getTitle());
                jsonObjContent.put("content", mCustomMessageContent.getContent());
                jsonObjContent.put("msgType", mCustomMessageContent.getMsgType());

                // A null from or to is left out of the output.
                if (mCustomMessageContent.getFrom() != null) {
                    jsonObjFrom.put("icon", mCustomMessageContent.getFrom().getIcon());
                    jsonObjFrom.put("id", mCustomMessageContent.getFrom().getId());
                    jsonObjFrom.put("title", mCustomMessageContent.getFrom().getTitle());
                    jsonObjContent.putOpt("from", jsonObjFrom);
                }

                if (mCustomMessageContent.getTo() != null) {
                    jsonObjTo.put("icon", mCustomMessageContent.getTo().getIcon());
                    jsonObjTo.put("id", mCustomMessageContent.getTo().getId());
                    jsonObjTo.put("title", mCustomMessageContent.getTo().getTitle());
                    jsonObjContent.putOpt("to", jsonObjTo);
                }

                // Example: id 3, title "A", content "hi", msgType "m" and a from of (9, "i.png",
                // "u9") give
                // {"content":{"id":3,"title":"A","content":"hi","msgType":"m","from":{"icon":"i.png","id":9,"title":"u9"}}}.
                jsonObj_Content.putOpt("content", jsonObjContent);
            }

        } catch (JSONException e) {
            // A JSON error is only printed; whatever was built before it is still serialized
            // below.
            e.printStackTrace();
        }
        try {
            Logger.log("===jsonObj_Content=====" + jsonObj_Content.toString());
            // UTF-8 is a charset every Java platform must support, so the empty-array branch is
            // not reached.
            return jsonObj_Content.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }


    /**
     * 读取接收到的消息的数据，并组装成消息类型的格式。
     *
     * @param data 收到消息数据。
     */
    public CommentMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Expects the shape encode produces. A missing "content" key leaves the payload null,
            // and a "content" that is not an object throws JSONException, which is only logged.
            JSONObject jsonObj_Content = new JSONObject(jsonStr);

            if (jsonObj_Content.has("content")) {
                setCustomMessageContent(parseJson2CustomMessageContentBean(jsonObj_Content.getJSONObject("content")));
            }

        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }


    /**
     * Copies each scalar key only when present, so absent keys leave that field unset rather than
     * "" or 0. optInt also converts numeric strings: "id":"12" becomes 12, while a non-numeric id
     * becomes 0.
     */
    public CustomMessageContent parseJson2CustomMessageContentBean(JSONObject jsonObj_Content) {
        CustomMessageContent customMessageContent = new CustomMessageContent();
        if (jsonObj_Content.has("title")) {
            customMessageContent.setTitle(jsonObj_Content.optString("title"));
        }
        if (jsonObj_Content.has("content")) {
            customMessageContent.setContent(jsonObj_Content.optString("content"));
        }
        if (jsonObj_Content.has("msgType")) {
            customMessageContent.setMsgType(jsonObj_Content.optString("msgType"));
        }
        if (jsonObj_Content.has("id")) {
            customMessageContent.setId(jsonObj_Content.optInt("id"));
        }
        From from = null;
        To to = null;
        try {

            // A "from" or "to" that is not a JSON object throws here. Because both sit in one try,
            // a bad "from" also skips "to", but the scalar fields already copied are kept.
            if (jsonObj_Content.has("from")) {
                from = parseJson2FromBean(jsonObj_Content.getJSONObject("from"));
                customMessageContent.setFrom(from);
            }


            if (jsonObj_Content.has("to")) {
                to = parseJson2ToBean(jsonObj_Content.getJSONObject("to"));
                customMessageContent.setTo(to);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return customMessageContent;
    }

    /**
     * Builds a From only when the title is non-empty; a missing id becomes 0 and a missing icon
     * becomes "". Example: {"id":7,"icon":"a.png"} returns null, so the payload gets a null from,
     * and encode later omits it.
     */
    public From parseJson2FromBean(JSONObject jsonObjectFrom) {
        From from;
        Integer id = jsonObjectFrom.optInt("id");
        String title = jsonObjectFrom.optString("title");
        String iconUrl = jsonObjectFrom.optString("icon");
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = jsonObjectFrom.optString("icon");
        }
        if (!TextUtils.isEmpty(title)) {
            from = new From(id, iconUrl, title);
        } else {
            from = null;
        }
        return from;
    }

    /**
     * Applies the same rule to the recipient: an empty or missing title yields null, and any id or
     * icon is dropped with it.
     */
    public To parseJson2ToBean(JSONObject jsonObjectTo) {
        To to;
        Integer id = jsonObjectTo.optInt("id");
        String title = jsonObjectTo.optString("title");
        String iconUrl = jsonObjectTo.optString("icon");
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = jsonObjectTo.optString("icon");
        }

        if (!TextUtils.isEmpty(title)) {
             to = new To(id, iconUrl, title);
        } else {
            to = null;
        }
        return to;
    }
}
