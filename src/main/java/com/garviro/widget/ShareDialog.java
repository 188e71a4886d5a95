/*
 * Offers a dialog with two WeChat share targets, a chat session and the timeline, for a job detail
 * page. The constructor builds the page URL from the account and recruit number and stores title,
 * description and URL in both static fields and final instance fields. A tap on a target starts a
 * background thread that builds a webpage message with a 100×100 logo thumbnail and sends it
 * through IWXAPI, while the dialog closes at once.
 */
package com.garviro.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garviro.R;
import com.garviro.util.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.ByteBuffer;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private ImageView img_delete;
    private LinearLayout ll_wechat_friends, ll_wchat_fridle;

    private Context context;

    /**
     * These fields are static and hold the values of the most recently created ShareDialog;
     * each instance shares its own copies below.
     */
    public static String shareTitle;
    /**
     * Assigned by every constructor call, so these values always belong to the newest instance.
     */
    public static String shareDescription;
    public static String shareUrl;

    /**
     * The share thread reads these final copies, which stay fixed even when a later instance
     * overwrites the static fields.
     */
    private final String title;
    private final String description;
    private final String url;

    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI wxApi = null;

    // APP_ID 替换为你的应用从官方网站申请到的合法appId
    private final String appId = "YOUR_WECHAT_APP_ID";

    /**
     * account and recruitNo are concatenated into the query unencoded; account "a1" and recruitNo
     * 7 give "...?accountId=a1&recruitId=7", and a null recruitNo yields "recruitId=null".
     */
    public ShareDialog(Context context, String shareTitle, String shareDescription, String account, Integer recruitNo) {
        super(context);
        this.context = context;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.shareUrl = "https://jobs.example/postDetailH5.html?accountId=" + account + "&recruitId=" + recruitNo;
        this.title = shareTitle;
        this.description = shareDescription;
        this.url = "https://jobs.example/postDetailH5.html?accountId=" + account + "&recruitId=" + recruitNo;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share_layout);

        img_delete = (ImageView) findViewById(R.id.img_delete);
        ll_wechat_friends = (LinearLayout) findViewById(R.id.ll_wechat_friends);
        ll_wchat_fridle = (LinearLayout) findViewById(R.id.ll_wchat_fridle);

        img_delete.setOnClickListener(this);
        ll_wechat_friends.setOnClickListener(this);
        ll_wchat_fridle.setOnClickListener(this);

        // Fixes the dialog width at 320dp converted to pixels.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DensityUtil.dp2px(context, 320.0F);
        getWindow().setAttributes(params);

    }

    /**
     * Adds nothing to Dialog.show.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {

        // Each share row passes its WeChat scene constant to shareToWeChat, and the close icon
        // only dismisses.
        switch (v.getId()) {

            case R.id.img_delete:
                dismiss();
                break;

            //微信好友(会话)
            case R.id.ll_wechat_friends:
                // The dialog is dismissed at once without waiting for the share thread.
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                dismiss();
                break;

            //微信朋友圈(时间轴)
            case R.id.ll_wchat_fridle:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                dismiss();
                break;
        }
    }

    /**
     * Runs on a new thread so bitmap decoding and the SDK call stay off the UI thread; any
     * exception is logged and the share is dropped with no message to the user.
     */
    private void shareToWeChat(final int way) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new IWXAPI is created for every share and stored in wxApi, replacing any
                    // earlier one.
                    wxApi = WXAPIFactory.createWXAPI(context, appId, true);

                    WXWebpageObject webPage = new WXWebpageObject();
                    webPage.webpageUrl = url;

                    WXMediaMessage msg = new WXMediaMessage(webPage);
                    msg.title = title;
                    msg.description = description;

                    // The logo is scaled to 100×100 with filtering, and the full-size bitmap is
                    // recycled right after because only the scaled copy is used.
                    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                    thumb.recycle();
                    // The buffer is sized from getByteCount, for example 100×100×4 = 40000 bytes
                    // at four bytes per pixel.
                    ByteBuffer buffer = ByteBuffer.allocate(thumbBmp.getByteCount());
                    thumbBmp.copyPixelsToBuffer(buffer);
                    msg.thumbData = buffer.array();
                    // setThumbImage receives the same scaled bitmap whose pixels were just copied
                    // into thumbData.
                    msg.setThumbImage(thumbBmp);

                    // transaction is the current millisecond time as a string, which gives each
                    // request its own label.
                    SendMessageToWX.Req req = new SendMessageToWX.Req();

                    //SendMessageToWX.Req.WXSceneSession是分享到好友会话
                    //SendMessageToWX.Req.WXSceneTimeline是分享到朋友圈
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = way; // 微信对话，朋友圈模式
                    wxApi.sendReq(req);

                } catch (Exception e) {
                    // Failures are logged only and never reported to the caller.
                    Log.e("TAG", "报错拉");
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
