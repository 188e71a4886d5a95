package com.garviro.main.message.activity;

import android.os.Bundle;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.message.fragment.MsgFragment;

/**
 * 消息列表: the chat conversation list of the message page, opened on its own.
 */
public class ChatListActivity extends BaseActivity {

    /**
     * No presenter or view: the hosted MsgFragment shows the conversations.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity already holds the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new MsgFragment())
                    .commit();
        }
    }
}
