/*
 * Lists saved work addresses, showing each address's detail text, and reports the tapped address
 * to one listener set through setAddressListener; without a listener, taps are ignored.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.AddressListResponse;

import java.util.List;

/**
 * @Description 工作地址列表
 */

public class JobAddressListAdapter extends BaseQuickAdapter<AddressListResponse.DataBean, BaseViewHolder> {
    private OnAddressClickListener addressListener;

    public JobAddressListAdapter(@Nullable List<AddressListResponse.DataBean> data) {
        super(R.layout.item_address_work_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListResponse.DataBean item) {
        bindAddress(helper, item);
    }

    protected void bindAddress(BaseViewHolder helper, final AddressListResponse.DataBean address) {
        helper.setText(R.id.tv_address, address.getDetail());
        // The whole row takes the tap, and the handler captures the bound address so the listener
        // gets that exact object.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressListener != null) {
                    addressListener.onAddressClick(address);
                }
            }
        });
    }

    public void setAddressListener(OnAddressClickListener addressListener) {
        this.addressListener = addressListener;
    }

    /**
     * Receives the full entry rather than a position, so callers need not index back into the
     * list.
     */
    public interface OnAddressClickListener {
        void onAddressClick(AddressListResponse.DataBean address);
    }
}
