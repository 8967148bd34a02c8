package info.cd120.mobilenurse.ui.user;

import android.view.View;

import com.wildma.idcardcamera.camera.IDCardCamera;

final class CameraType1ClickListener implements View.OnClickListener {
    CameraType1ClickListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View it) {
        // Opens the ID-card camera with type 1; CameraType2ClickListener opens type 2.
        IDCardCamera.create(activity).openCamera(1);
    }

    final EditProfileActivity activity;

}
