package com.garviro;

import android.app.Application;

import com.garviro.app.api.ApiUrls;
import com.garviro.db.greendao.gen.DaoMaster;
import com.garviro.db.greendao.gen.DaoSession;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vise.xsnow.http.ViseHttp;

/**
 * 应用入口：初始化网络、数据库、即时通讯、OSS与微信
 */
public class MyApp extends Application {

    private static MyApp instance;
    private DaoSession daoSession;
    private IWXAPI wxApi;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ViseHttp.init(this);
        ViseHttp.CONFIG().baseUrl(getSetting(R.string.base_url));
        ApiUrls.WEB_BASE_URL = getSetting(R.string.base_url);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "garviro.db", null).getWritableDb()).newSession();
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        wxApi.registerApp(getString(R.string.wx_app_id));
    }

    /**
     * A setting from res/values (base_url, the pay gateways...); a system property
     * "garviro.<name>" overrides it.
     */
    public String getSetting(int resId) {
        return System.getProperty("garviro." + getResources().getResourceEntryName(resId), getString(resId));
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
