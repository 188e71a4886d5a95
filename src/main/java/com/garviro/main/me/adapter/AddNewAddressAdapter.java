/*
 * Shows address search suggestions (Tip objects) by name and hands the tapped suggestion to one
 * listener set through setOnItemAddressListener. A tap before any listener is set does nothing.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;

import java.util.List;

public class AddNewAddressAdapter extends BaseQuickAdapter {

    /**
     * Only one listener is held, so a later setOnItemAddressListener call replaces the earlier
     * one.
     */
    private OnAddressSelectedListener addressListener;

    public interface OnAddressSelectedListener{
        void onAddressSelected(Tip tip);
    }

    public AddNewAddressAdapter(@Nullable List data) {
        super(R.layout.item_gaode_address_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAddress(helper, (Tip) item);
    }

    protected void bindAddress(BaseViewHolder helper, final Tip tip){

        helper.setText(R.id.tv_address, tip.getName());

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, so a listener set after the rows were
                // bound still receives taps.
                if (addressListener != null){
                    addressListener.onAddressSelected(tip);
                }
            }
        });
    }

    public void setOnItemAddressListener(OnAddressSelectedListener addressListener){
        this.addressListener = addressListener;
    }
}
