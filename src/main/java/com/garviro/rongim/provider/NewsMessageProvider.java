/*
 * Renders news cards in the chat. Each row shows only the payload title from a system-style
 * layout, and there is no preview summary. A tap opens WebNewsDetailActivity for the item. newView
 * and bindView work as a pair through the holder stored in the view tag.
 */
package com.garviro.rongim.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.main.me.activity.webview.WebNewsDetailActivity;
import com.garviro.rongim.entity.CustomMessageContent;
import com.garviro.rongim.entity.NewsMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 资讯消息提供者
 */
@ProviderTag(messageContent = NewsMessage.class, showReadState = true)
public class NewsMessageProvider extends IContainerItemProvider.MessageProvider {
    @Override
    public void bindView(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        SystemViewHolder systemViewHolder = (SystemViewHolder) view.getTag();
        // The title is shown, not the body. The cast relies on the ProviderTag sending only
        // NewsMessage content here.
        systemViewHolder.contentView.setText(((NewsMessage) messageContent).getCustomMessageContent().getTitle());
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        // Null means no preview text is given for news cards.
        return null;
    }

    /**
     * Like a comment card: only a received one opens its page, with the content id as "web_id".
     */
    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        CustomMessageContent customMessageContent = ((NewsMessage) messageContent).getCustomMessageContent();
        if (customMessageContent != null && uiMessage.getMessageDirection() != Message.MessageDirection.SEND) {
            Intent intent = new Intent(view.getContext(), WebNewsDetailActivity.class);
            // The int id is turned into a string, so WebNewsDetailActivity reads "web_id" as a
            // string extra. For example, id 42 becomes "42".
            intent.putExtra("web_id", String.valueOf(customMessageContent.getId()));
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // This uses the system message layout, shared with policy cards, rather than the chat
        // bubble layout used for text and invite cards.
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_message_layout, null);
        SystemViewHolder systemViewHolder = new SystemViewHolder();
        systemViewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(systemViewHolder);
        return view;
    }

    private static class SystemViewHolder {
        TextView contentView;
    }
}
