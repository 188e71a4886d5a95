// Stand-in for RongCloud IMKit 2.x io.rong.imkit.RongExtension (the SDK is not served here): the
// input bar of the conversation screen, a plain row of a text field, an emoticon toggle, a plugin
// ("+") toggle and a send button, above a board the toggles open and close. There are no emoticons
// or plugins on this machine, so the board stays empty. As in the SDK, where the send button shows
// only while the field holds text, an empty field sends nothing.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {
    private final EditText editText;
    private final FrameLayout board;
    private IExtensionClickListener listener;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        editText = new EditText(context);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button emoticon = new Button(context);
        emoticon.setText("表情");
        bar.addView(emoticon);
        Button plugin = new Button(context);
        plugin.setText("+");
        bar.addView(plugin);
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        board = new FrameLayout(context);
        board.setVisibility(GONE);
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && editText.length() > 0) {
                    listener.onSendToggleClick(v, editText.getText().toString());
                }
                editText.setText("");
            }
        });
        plugin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPluginToggleClick(v, board);
                }
                toggleBoard();
            }
        });
        emoticon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmoticonToggleClick(v, board);
                }
                toggleBoard();
            }
        });
    }

    private void toggleBoard() {
        board.setVisibility(board.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        this.listener = listener;
    }

    /** Whether the board under the input bar is open. */
    public boolean isExtensionExpanded() {
        return board.getVisibility() == VISIBLE;
    }
}
