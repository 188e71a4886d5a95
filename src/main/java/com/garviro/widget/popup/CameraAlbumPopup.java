/*
 * Choice popup offering two options, camera and album, that reports which one was tapped through
 * CameraAlbumListener. Both option views share this popup as their click handler, and onClick
 * routes by view ID to the matching callback. With no listener set, taps are ignored, and nothing
 * here dismisses the popup after a choice.
 */
package com.garviro.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.garviro.R;

import razerdp.basepopup.BasePopupWindow;

public class CameraAlbumPopup extends BasePopupWindow implements View.OnClickListener {
    private CameraAlbumListener listener;

    public CameraAlbumPopup(Context context) {
        super(context);

        // Both views come from the layout named in onCreatePopupView; if either ID were absent
        // there, the lookup would give null and the setOnClickListener calls below would throw.
        final View tvCamera = findViewById(R.id.tv_camera);
        final View tvAlbum = findViewById(R.id.tv_album);

        tvCamera.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
    }

    @Override
    protected Animation initShowAnimation() {
        // Show and exit use the same 500 ms vertical translate with the start and end fractions
        // swapped, so exit exactly reverses entry.
        return getTranslateVerticalAnimation(1.0F, 0.0F, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0.0F, 1.0F, 500);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popu_start_camera_album_layout);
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
