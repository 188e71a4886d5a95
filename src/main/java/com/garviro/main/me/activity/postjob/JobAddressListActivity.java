/*
 * Shows the user's saved work addresses and hands a chosen one back through the event bus.
 * onCreate reads the token, registers for bus events, sets up the list and asks the presenter to
 * load addresses. The presenter answers through showJobAddresses, which refills addressList, the
 * list given to the adapter. The add button opens another screen, and an UpdateAddressList event
 * on the bus triggers a reload with the same token.
 */
package com.garviro.main.me.activity.postjob;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.adapter.JobAddressListAdapter;
import com.garviro.main.me.entity.AddressListResponse;
import com.garviro.main.me.entity.AddressSelect;
import com.garviro.main.me.entity.UpdateAddressList;
import com.garviro.main.me.iview.JobAddressListIView;
import com.garviro.main.me.presenter.JobAddressListPresenter;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved work addresses. Tapping one passes an AddressSelect with its detail and id to
 * BusManager.getBus().post and closes the screen.
 */
public class JobAddressListActivity extends BaseActivity implements JobAddressListAdapter.OnAddressClickListener,
        JobAddressListIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rlv)
    RecyclerView rlv;

    private JobAddressListAdapter adapter;
    /**
     * Filled in place by showJobAddresses and handed to the adapter in initRecyclerView.
     */
    private List<AddressListResponse.DataBean> addressList = new ArrayList<>();

    private String userToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_address_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.address_work);
        // loadAddressList receives the token from UserPrefs, both here and on refresh.
        userToken = UserPrefs.getToken(this);
        // Paired with BusManager.getBus().unregister(this) in onDestroy; keep the two calls matched.
        BusManager.getBus().register(this);
        // The adapter must exist before the load request, because showJobAddresses calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        ((JobAddressListPresenter) getPresenter()).loadAddressList(userToken);
    }

    private void initRecyclerView() {
        adapter = new JobAddressListAdapter(addressList);
        // Inflated with a null parent, so the layout params of its XML root are not applied.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        adapter.setAddressListener(this);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(adapter);
    }

    public JobAddressListPresenter newPresenter() {
        return new JobAddressListPresenter();
    }

    /**
     * getPresenter is cast to JobAddressListPresenter in onCreate and refreshAddressList, which
     * matches the type newPresenter builds.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return getView();
    }

    public JobAddressListIView getView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Started without a request code; this screen reloads only when an UpdateAddressList event
        // arrives.
        startActivity(new Intent(this, AddNewAddressActivity.class));
    }

    @Override
    public void showJobAddresses(AddressListResponse response) {
        // Clearing first makes a reload replace the old entries instead of appending duplicates;
        // an empty data list leaves the list empty.
        addressList.clear();
        addressList.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddressClick(AddressListResponse.DataBean address) {
        BusManager.getBus().post(new AddressSelect(address.getDetail(), address.getId()));
        finish();
    }

    /**
     * The UpdateAddressList argument's contents are ignored; the list is fetched again for the
     * same userToken.
     */
    @Subscribe
    public void refreshAddressList(UpdateAddressList addressList) {
        ((JobAddressListPresenter) getPresenter()).loadAddressList(userToken);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops refreshAddressList from being called on a destroyed activity.
        BusManager.getBus().unregister(this);
    }
}
