package com.garviro.main.me.iview;

import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.entity.SearchTalentResponse;

import java.util.List;

/**
 * Results arrive as a List of DataBean, and onTalentsAdded is a separate, data-free signal.
 */
public interface SearchTalentIView extends BaseView {

    void showTalentSearchResults(List<SearchTalentResponse.DataBean> response);
    void onTalentsAdded();
}
