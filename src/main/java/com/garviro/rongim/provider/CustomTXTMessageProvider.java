/*
 * Renders SHY:TEXT messages in the chat list. newView inflates a row and stores a holder on it.
 * bindView puts the message body into that holder. getContentSummary returns the same body as a
 * single-line preview, and taps do nothing.
 */
package com.garviro.rongim.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.rongim.entity.CustomTXTMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * 文本消息(SHY:TEXT)提供者
 */
@ProviderTag(messageContent = CustomTXTMessage.class, showReadState = true)
public class CustomTXTMessageProvider extends IContainerItemProvider.MessageProvider {
    @Override
    public void bindView(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        // The holder comes from the tag that newView set, so this only works on views made by
        // newView. The cast to CustomTXTMessage holds because the ProviderTag sends only that
        // content class here.
        TextViewHolder textViewHolder = (TextViewHolder) view.getTag();
        textViewHolder.contentView.setText(((CustomTXTMessage) messageContent).getCustomMessageContent().getContent());
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        // The preview uses the body (getContent), not the title, so the summary shows the same
        // text as the row.
        return new SpannableString(((CustomTXTMessage) messageContent).getCustomMessageContent().getContent());
    }

    /**
     * A text message opens nothing.
     */
    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflating with a null parent uses no layout params from the list. The holder saves a
        // findViewById on every bind.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_message_layout, null);
        TextViewHolder textViewHolder = new TextViewHolder();
        textViewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(textViewHolder);
        return view;
    }

    private static class TextViewHolder {
        TextView contentView;
    }
}
