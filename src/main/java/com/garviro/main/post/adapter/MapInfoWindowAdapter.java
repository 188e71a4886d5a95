/*
 * Gives AMap a custom info window for location-query markers, reusing one lazily inflated view for
 * every marker. Each getInfoWindow call writes the marker's title and snippet into it and loads
 * the avatar from the marker's attached object. getInfoContents returns null because getInfoWindow
 * always returns a view.
 */
package com.garviro.main.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.main.post.entity.QueryByLocResponse;

public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter{
    /**
     * Created on the first getInfoWindow call and shared afterwards, so fillWindow must reset the
     * text and image on every call.
     */
    private View infoView = null;
    private Context context;

    public MapInfoWindowAdapter(Context context){
        this.context = context;
    }
    @Override
    public View getInfoWindow(Marker marker) {
        if(infoView == null){
            infoView = LayoutInflater.from(context)
                    .inflate(R.layout.map_info_popu_layout, null);

        }
        fillWindow(marker,infoView);
        return infoView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void fillWindow(Marker marker,View view){
        ImageView locationImg = view.findViewById(R.id.iv_head);
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(marker.getSnippet());
        title.setText(marker.getTitle());
        // Every marker shown through this adapter must carry a QueryByLocResponse.DataBean as its
        // object; a null object makes getIcon() throw, and any other type fails the cast.
        QueryByLocResponse.DataBean dataBean = (QueryByLocResponse.DataBean) marker.getObject();
        // The same default_head_circle drawable is passed for both fallback arguments.
        ImageLoader.displayImageCropped(context,dataBean.getIcon(),R.mipmap.default_head_circle,R.mipmap.default_head_circle,locationImg);
    }
}
