package info.cd120.mobilenurse.ui.user;

import android.view.View;

import com.wildma.idcardcamera.camera.IDCardCamera;

final class CameraType2ClickListener implements View.OnClickListener {
    CameraType2ClickListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View it) {
        // Opens the ID-card camera with type 2; CameraType1ClickListener opens type 1.
        IDCardCamera.create(activity).openCamera(2);
    }

    final EditProfileActivity activity;

}
