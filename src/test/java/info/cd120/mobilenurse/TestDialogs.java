package info.cd120.mobilenurse;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Finds a shown AppCompat alert dialog by its message (loading dialogs and others may be on top). */
public final class TestDialogs {
    private TestDialogs() {
    }

    /** The newest showing alert dialog with this message, or null. */
    public static AlertDialog withMessage(String message) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && d.isShowing()) {
                TextView text = d.findViewById(android.R.id.message);
                if (text != null && message.contentEquals(text.getText())) {
                    return (AlertDialog) d;
                }
            }
        }
        return null;
    }
}
