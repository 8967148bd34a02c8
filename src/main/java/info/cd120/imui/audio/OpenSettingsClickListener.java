/*
 * Positive-button handler of the permission-denied dialog: opens this app's system details page,
 * where the microphone permission can be granted by hand, then closes the dialog.
 */
package info.cd120.imui.audio;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    final VoiceRecorder recorder;

    OpenSettingsClickListener(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent settings = new Intent();
        settings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settings.setData(Uri.fromParts("package", recorder.context.getPackageName(), null));
        // The page opens only when some activity resolves the intent, so startActivity cannot hit
        // ActivityNotFoundException; the dialog closes either way.
        if (settings.resolveActivity(recorder.context.getPackageManager()) != null) {
            recorder.context.startActivity(settings);
        }
        dialogInterface.dismiss();
    }
}
