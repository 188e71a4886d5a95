/*
 * Sets up, once per process, the services the rest of the app reaches through getInstance(): the
 * ViseHttp client, a greenDAO session, RongIM with the custom message types, their display
 * templates and listeners, an OSS client and the WeChat API. Addresses come from getSetting, so a
 * system property can replace a resource value, while the OSS key pair and the WeChat app id are
 * read straight from resources. The getters only return what onCreate made, so they return null
 * before it runs.
 */
package com.garviro;

import android.app.Application;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.garviro.app.api.ApiUrls;
import com.garviro.db.greendao.gen.DaoMaster;
import com.garviro.db.greendao.gen.DaoSession;
import com.garviro.rongim.entity.CommentMessage;
import com.garviro.rongim.entity.CustomTXTMessage;
import com.garviro.rongim.entity.InterViewMessage;
import com.garviro.rongim.entity.InviteEntryMessage;
import com.garviro.rongim.entity.InviteMessage;
import com.garviro.rongim.entity.NewsMessage;
import com.garviro.rongim.entity.PolicyMessage;
import com.garviro.rongim.listener.ConversationClickListener;
import com.garviro.rongim.listener.MessageReceiveListener;
import com.garviro.rongim.provider.CommentMessageProvider;
import com.garviro.rongim.provider.CustomTXTMessageProvider;
import com.garviro.rongim.provider.InterViewMessageProvider;
import com.garviro.rongim.provider.InviteEntryMessageProvider;
import com.garviro.rongim.provider.InviteMessageProvider;
import com.garviro.rongim.provider.NewsMessageProvider;
import com.garviro.rongim.provider.PolicyMessageProvider;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vise.xsnow.http.ViseHttp;

import io.rong.imkit.RongIM;

/**
 * 应用入口：初始化网络、数据库、即时通讯、OSS与微信
 */
public class MyApp extends Application {

    /**
     * Assigned first thing in onCreate; null before that.
     */
    private static MyApp instance;
    private DaoSession daoSession;
    private IWXAPI wxApi;
    private OSS ossClient;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // init must come before CONFIG(), which sets the base URL used by the HTTP calls.
        ViseHttp.init(this);
        ViseHttp.CONFIG().baseUrl(getSetting(R.string.base_url));
        // The web pages share the HTTP base URL setting, so one override of it moves both.
        ApiUrls.WEB_BASE_URL = getSetting(R.string.base_url);
        // Opens or creates the database file garviro.db and keeps a single session for the whole
        // process.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "garviro.db", null).getWritableDb()).newSession();
        // RongIM.init has to run before the message types, templates and listeners below are
        // registered.
        RongIM.init(this);
        // Each custom message class is registered here, and the next group gives each one a
        // provider that renders it in the chat views.
        RongIM.registerMessageType(CustomTXTMessage.class);
        RongIM.registerMessageType(InviteMessage.class);
        RongIM.registerMessageType(InviteEntryMessage.class);
        RongIM.registerMessageType(InterViewMessage.class);
        RongIM.registerMessageType(NewsMessage.class);
        RongIM.registerMessageType(CommentMessage.class);
        RongIM.registerMessageType(PolicyMessage.class);
        RongIM.registerMessageTemplate(new InterViewMessageProvider());
        RongIM.registerMessageTemplate(new InviteEntryMessageProvider());
        RongIM.registerMessageTemplate(new CommentMessageProvider());
        RongIM.registerMessageTemplate(new InviteMessageProvider());
        RongIM.registerMessageTemplate(new NewsMessageProvider());
        RongIM.registerMessageTemplate(new PolicyMessageProvider());
        RongIM.registerMessageTemplate(new CustomTXTMessageProvider());
        RongIM.setOnReceiveMessageListener(new MessageReceiveListener());
        RongIM.setConversationListBehaviorListener(new ConversationClickListener());
        // Only the endpoint can be overridden through getSetting; the access key id and secret
        // come from getString alone.
        ossClient = new OSSClient(this, getSetting(R.string.oss_endpoint), new OSSPlainTextAKSKCredentialProvider(
                getString(R.string.oss_access_key_id), getString(R.string.oss_access_key_secret)));
        // The same app id is used both to create and to register the API.
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        wxApi.registerApp(getString(R.string.wx_app_id));
    }

    /**
     * A setting from res/values (base_url, the pay gateways...); a system property
     * "garviro.<name>" overrides it.
     */
    public String getSetting(int resId) {
        // Example: R.string.base_url has the entry name "base_url", so the property read is
        // "garviro.base_url"; when it is unset, the resource string is the default returned.
        return System.getProperty("garviro." + getResources().getResourceEntryName(resId), getString(resId));
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public OSS getOssClient() {
        return ossClient;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
