package com.garviro.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.garviro.R;

import razerdp.basepopup.c;

/**
 * Offers camera and album choices. onClick only forwards the choice. Nothing in this class
 * dismisses the popup, and taps made before a listener is set are ignored.
 */
public class CameraAlbumPopup extends c implements View.OnClickListener {
    private CameraAlbumListener listener;

    public CameraAlbumPopup(Context context) {
        super(context);

        final View tvCamera = b(R.id.tv_camera);
        final View tvAlbum = b(R.id.tv_album);

        tvCamera.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
    }

    @Override
    protected Animation a() {
        return a(1.0F, 0.0F, 500);
    }

    @Override
    protected Animation b() {
        return a(0.0F, 1.0F, 500);
    }

    @Override
    public View c() {
        return a(R.layout.popu_start_camera_album_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                if (null != listener) {
                    listener.onCameraClick();
                }
                break;

            case R.id.tv_album:
                if (null != listener) {
                    listener.onAlbumClick();
                }
                break;
        }
    }

    public void setOnPopuListener(CameraAlbumListener listener) {
        this.listener = listener;
    }

    public interface CameraAlbumListener {
        void onCameraClick();

        void onAlbumClick();
    }
}
