package com.garviro.rongim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.rongim.entity.CommentMessage;
import com.garviro.rongim.entity.CustomMessageContent;
import com.garviro.rongim.entity.CustomTXTMessage;
import com.garviro.rongim.entity.InterViewMessage;
import com.garviro.rongim.entity.InviteEntryMessage;
import com.garviro.rongim.entity.InviteMessage;
import com.garviro.rongim.entity.NewsMessage;
import com.garviro.rongim.entity.PolicyMessage;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 消息列表的适配器
 */

public class MessageConversationAdapter extends ConversationListAdapter {

    /**
     * Stored separately because newView inflates with this context, not the one it is passed.
     */
    private Context context;

    public MessageConversationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // With a null parent, the root element's layout_ attributes in item_msg_layout are
        // ignored.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_msg_layout, null);
        ViewHolder holder = new ViewHolder();

        holder.contentText = (TextView) view.findViewById(R.id.tv_content);
        holder.nameText = (TextView) view.findViewById(R.id.tv_name);
        holder.dateText = (TextView) view.findViewById(R.id.tv_date);
        holder.countText = (TextView) view.findViewById(R.id.tv_count);
        holder.headImage = (ImageView) view.findViewById(R.id.iv_head);

        // bindView reads the holder back with getTag and casts it, so every row view must come
        // from newView.
        view.setTag(holder);

        return view;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // A null conversation leaves the row showing whatever it was last bound to.
        if (data != null) {
            ViewHolder holder = (ViewHolder) v.getTag();
            // 时间
            holder.dateText.setText(TimeUtils.formatRelativeTimeMillis(data.getUIConversationTime()));
            // 未读消息count
            if (data.getUnReadMessageCount() > 0) {
                holder.countText.setVisibility(View.VISIBLE);
                // Counts of 100 or more show "99+" to keep the badge short. For example, 7 shows
                // "7" and 150 shows "99+".
                if (data.getUnReadMessageCount() < 100) {
                    holder.countText.setText(String.valueOf(data.getUnReadMessageCount()));
                } else {
                    holder.countText.setText("99+");
                }
            } else {
                holder.countText.setVisibility(View.GONE);
            }

            // Each listed custom type yields a CustomMessageContent. Any other message type leaves
            // content null and uses the SDK's own icon, title and text.
            CustomMessageContent content = null;
            // 自定义消息
            if (data.getMessageContent() instanceof CustomTXTMessage) {
                CustomTXTMessage message = (CustomTXTMessage) data.getMessageContent();
                content = message.getCustomMessageContent();
            } else if (data.getMessageContent() instanceof InviteMessage) {
                InviteMessage message = (InviteMessage) data.getMessageContent();
                content = message.getCustomMessageContent();
            } else if (data.getMessageContent() instanceof InviteEntryMessage) {
                InviteEntryMessage message = (InviteEntryMessage) data.getMessageContent();
                content = message.getCustomMessageContent();
            } else if (data.getMessageContent() instanceof InterViewMessage) {
                InterViewMessage message = (InterViewMessage) data.getMessageContent();
                content = message.getCustomMessageContent();
            } else if (data.getMessageContent() instanceof NewsMessage) {
                NewsMessage message = (NewsMessage) data.getMessageContent();
                content = message.getCustomMessageContent();
            } else if (data.getMessageContent() instanceof CommentMessage) {
                CommentMessage message = (CommentMessage) data.getMessageContent();
                content = message.getCustomMessageContent();
            } else if (data.getMessageContent() instanceof PolicyMessage) {
                PolicyMessage message = (PolicyMessage) data.getMessageContent();
                content = message.getCustomMessageContent();
            }

            if (content != null) {
                // 内容
                String contentStr = content.getContent();
                holder.contentText.setText(contentStr);

                // If from or to is missing, only the text is set. The name and avatar keep the
                // values from the row's earlier binding.
                if (content.getFrom() != null && content.getTo() != null) {
                    // 昵称和头像
                    int id = UserPrefs.getAccountId(context);

                    // When the current account sent the message, the row shows the recipient's
                    // icon with the content's title. Otherwise it shows the sender's icon and
                    // title.
                    if (id == content.getFrom().getId()) {
                        // 当前用户发送的消息
                        loadHeadAndName(content.getTo().getIcon(), content.getTitle(), holder);
                    } else {
                        // 收到的消息
                        loadHeadAndName(content.getFrom().getIcon(), content.getFrom().getTitle(), holder);
                    }
                }
            } else {
                // 非自定义消息
                Glide.with(context).load(data.getIconUrl()).into(holder.headImage);
                // 昵称
                holder.nameText.setText(data.getUIConversationTitle());
                // 内容
                holder.contentText.setText(data.getConversationContent());
            }
        }
    }

    /**
     * 加载头像和昵称的方法
     * @param icon 头像
     * @param title 昵称
     */
    private void loadHeadAndName(String icon, String title, final ViewHolder holder) {
        // The same default head image is passed for both fallback arguments.
        ImageLoader.displayImageCropped(context, icon, R.mipmap.default_head_circle,
                R.mipmap.default_head_circle, holder.headImage);
        holder.nameText.setText(title);
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    private static class ViewHolder {
        TextView contentText;
        TextView nameText;
        TextView dateText;
        TextView countText;
        ImageView headImage;
    }
}
