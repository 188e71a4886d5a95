// Stand-in for RongCloud IMKit 2.x io.rong.imkit.IExtensionClickListener (the SDK is not served
// here): what the input bar (RongExtension) tells the conversation screen.
package io.rong.imkit;

import android.view.View;
import android.view.ViewGroup;

public interface IExtensionClickListener {
    void onSendToggleClick(View v, String text);

    void onPluginToggleClick(View v, ViewGroup extensionBoard);

    void onEmoticonToggleClick(View v, ViewGroup extensionBoard);
}
