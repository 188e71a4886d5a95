/*
 * Renders policy cards in the chat the same way news cards are rendered, except that a tap opens
 * WebPolicyDetailActivity. The row shows the payload title, and there is no summary. newView
 * stores a holder in the view tag and bindView reads it back, so every bound view must come from
 * newView.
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
import com.garviro.main.me.activity.webview.WebPolicyDetailActivity;
import com.garviro.rongim.entity.CustomMessageContent;
import com.garviro.rongim.entity.PolicyMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 政策消息提供者
 */
@ProviderTag(messageContent = PolicyMessage.class, showReadState = true)
public class PolicyMessageProvider extends IContainerItemProvider.MessageProvider {
    @Override
    public void bindView(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        SystemViewHolder systemViewHolder = (SystemViewHolder) view.getTag();
        // The title is shown rather than the body. The cast to PolicyMessage is guaranteed by the
        // ProviderTag binding.
        systemViewHolder.contentView.setText(((PolicyMessage) messageContent).getCustomMessageContent().getTitle());
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        // Null means this provider gives no preview line for policy cards.
        return null;
    }

    /**
     * Like a comment card: only a received one opens its page, with the content id as "web_id".
     */
    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        CustomMessageContent customMessageContent = ((PolicyMessage) messageContent).getCustomMessageContent();
        if (customMessageContent != null && uiMessage.getMessageDirection() != Message.MessageDirection.SEND) {
            Intent intent = new Intent(view.getContext(), WebPolicyDetailActivity.class);
            // The id is passed as a string under the same "web_id" key that news cards use. Only
            // the target activity differs.
            intent.putExtra("web_id", String.valueOf(customMessageContent.getId()));
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The row is the system message layout with its tv_content text view, the same setup as
        // news cards.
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
