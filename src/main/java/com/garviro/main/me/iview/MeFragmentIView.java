/*
 * Account init, check answer, account info and view balance each arrive as an unwrapped DataBean
 * through their own callback. User balance instead arrives as the whole BalanceResponse, as it
 * does in BaseInfoIView.
 */
package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.login.entity.AccountInitResponse;
import com.garviro.main.me.entity.BalanceResponse;
import com.garviro.main.me.entity.CheckAnswerRes;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.main.post.entity.ViewBalanceResponse;

public interface MeFragmentIView extends BaseView {

    void showAccountInit(AccountInitResponse.DataBean response);
    void showUserBalance(BalanceResponse response);

    void showCheckAnswer(CheckAnswerRes.DataBean response);

    void showAccountInfo(AccountInfoResponse.DataBean response);
    void showViewBalance(ViewBalanceResponse.DataBean response);
}
