/*
 * Message tab that hosts the Rong IM kit's conversation list inside its conversation_list
 * container. Views are bound by ButterKnife, and onViewCreated fits the title bar to the status
 * bar. onActivityCreated and onHiddenChanged both reapply the fragment status bar, so it is set
 * again whenever the fragment is shown or hidden. The fragment has no presenter or view contract
 * of its own, so both factory methods return null. A new list fragment is created each time
 * onActivityCreated runs.
 */
package com.garviro.main.message.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.rongim.adapter.MessageConversationAdapter;
import com.garviro.util.StatusBarHelper;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 消息页面
 */

public class MsgFragment extends BaseFragment {
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.view_mark)
    View viewMark;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.conversation_list)
    FrameLayout conversationList;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setTitleBar(this, tvTitle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        StatusBarHelper.setFragmentStatusBar(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarHelper.setFragmentStatusBar(this);
        showConversationList();
    }

    /**
     * Nothing to load here, because all the content comes from the child list fragment.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * 显示消息会话列表
     */
    private void showConversationList() {
        ConversationListFragment listFragment = new ConversationListFragment();
        // Rows are drawn by MessageConversationAdapter, which is built with this fragment's
        // context.
        listFragment.setAdapter(new MessageConversationAdapter(context));
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") // 设置私聊会话是否聚合显示,控制会话是否要聚合
                .build();
        listFragment.setUri(uri);

        // The child manager ties the list's lifecycle to this fragment. Replace drops a list
        // restored with the state, which has lost its adapter, so only one list is shown.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.conversation_list, listFragment);
        ft.commit();
    }

}
