/*
 * Gives AMap a custom info window for business-circle markers, built from one layout that is
 * inflated once and reused for every marker. Each getInfoWindow call refills that view from the
 * marker's title, snippet and attached object before returning it. getInfoContents returns null
 * because getInfoWindow always returns a view.
 */
package com.garviro.main.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.garviro.R;
import com.garviro.main.post.entity.BusinessCircleRes;

public class BusinessCircleInfoWindowAdapter implements AMap.InfoWindowAdapter{
    /**
     * Inflated on the first getInfoWindow call and then shared by all markers, so fillWindow must
     * overwrite every field each time or the previous marker's text would show.
     */
    private View infoView = null;
    private Context context;
    public BusinessCircleInfoWindowAdapter(Context context){
        this.context = context;
    }
    @Override
    public View getInfoWindow(Marker marker) {
        if(infoView == null){
            infoView = LayoutInflater.from(context)
                    .inflate(R.layout.map_big_business_circle_marker_layout, null);

        }
        fillWindow(marker,infoView);
        return infoView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void fillWindow(Marker marker,View view){
        TextView tv_location = view.findViewById(R.id.tv_location);
        TextView tv_company = view.findViewById(R.id.tv_company);
        TextView tv_job = view.findViewById(R.id.tv_job);
        tv_company.setText(marker.getSnippet());
        tv_location.setText(marker.getTitle());
        // With no attached object, the job text of the shared view is cleared.
        if (marker.getObject() == null) {
            tv_job.setText("");
            return;
        }
        // The attached object must be a BusinessCircleRes.DataBean, or the cast throws; a recruit
        // count of 12 shows "12个职位".
        tv_job.setText(((BusinessCircleRes.DataBean)marker.getObject()).getRecruitCount() + "个职位");
    }
}
