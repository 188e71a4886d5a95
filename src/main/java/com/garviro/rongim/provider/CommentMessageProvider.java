/*
 * Renders comment messages in the chat view. The ProviderTag annotation binds it to
 * CommentMessage, which is why each overridden callback can safely cast the MessageContent.
 * newView inflates the row and keeps its TextView in a holder tag, bindCommentMessage fills that
 * holder with the content's title, and a tap on a received comment opens a web detail screen keyed
 * by the content id.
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
import com.garviro.main.me.activity.webview.WebExplainDetailActivity;
import com.garviro.rongim.entity.CommentMessage;
import com.garviro.rongim.entity.CustomMessageContent;
import com.garviro.rongim.entity.To;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 评论提供者
 */
@ProviderTag(messageContent = CommentMessage.class, showReadState = true)
public class CommentMessageProvider extends IContainerItemProvider.MessageProvider {
    /**
     * The cast holds because the annotation registers this provider only for CommentMessage.
     */
    @Override
    public void bindView(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        bindCommentMessage(view, position, (CommentMessage) messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return getSummary((CommentMessage) messageContent);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        openCommentDetail(view, position, (CommentMessage) messageContent, uiMessage);
    }

    /**
     * Expects a view created by newView, so that getTag returns a CommentViewHolder.
     */
    public void bindCommentMessage(View view, int position, CommentMessage message, UIMessage uiMessage) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) view.getTag();
        CustomMessageContent customMessageContent = message.getCustomMessageContent();
        uiMessage.getMessageDirection();
        // Reads the content again without a null check, so a CommentMessage without a
        // CustomMessageContent fails here.
        commentViewHolder.contentView.setText(message.getCustomMessageContent().getTitle());
    }

    /**
     * Each level is checked for null before the content id is read.
     */
    public void openCommentDetail(View view, int position, CommentMessage message, UIMessage uiMessage) {
        if (message != null) {
            CustomMessageContent customMessageContent = message.getCustomMessageContent();
            if (customMessageContent != null) {
                // When the local user sent the comment, the To record is read but no screen is
                // opened.
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    To to = customMessageContent.getTo();
                } else {
                    Intent intent = new Intent(view.getContext(), WebExplainDetailActivity.class);
                    // The id is passed as a String under "web_id", for example 42 becomes "42".
                    intent.putExtra("web_id", String.valueOf(customMessageContent.getId()));
                    view.getContext().startActivity(intent);
                }
            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The layout must contain tv_content, because the holder keeps only that TextView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_message_layout, null);
        CommentViewHolder commentViewHolder = new CommentViewHolder();
        commentViewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(commentViewHolder);
        return view;
    }

    /**
     * Returns null for every message and so gives the list no summary text.
     */
    public Spannable getSummary(CommentMessage message) {
        return null;
    }


    private static class CommentViewHolder {
        TextView contentView;
    }
}
