package com.garviro.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garviro.MyApp;
import com.garviro.main.me.entity.WxPayCode;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vise.xsnow.event.BusManager;

/**
 * WeChat Pay's result screen: the WeChat SDK opens <package>.wxapi.WXPayEntryActivity with the
 * answer to a PayReq; its code goes to RechargeActivity as a WxPayCode event.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            BusManager.getBus().post(new WxPayCode(resp.errCode));
        }
    }
}
