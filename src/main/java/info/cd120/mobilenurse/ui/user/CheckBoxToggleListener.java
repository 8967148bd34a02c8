/*
 * Flips the agreement tick on the login screen. The Boolean tag on the cb view holds the ticked
 * state, and submitLogin reads the same tag before it sends a login.
 */
package info.cd120.mobilenurse.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.view.FontIconView;

final class CheckBoxToggleListener implements View.OnClickListener {
    final LoginActivity activity;

    CheckBoxToggleListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // The tag holds the current state. A missing or non-Boolean tag counts as unchecked.
        Boolean checked = (Boolean) (!(tag instanceof Boolean) ? null : tag);
        boolean booleanValue;
        if (checked != null) {
            booleanValue = checked;
        } else {
            booleanValue = false;
        }
        ((FontIconView) this.activity._$_findCachedViewById(R.id.cb)).setTextColor(ContextCompat.getColor(LoginActivity.access$getThis(this.activity), booleanValue ? 2131099972 : 2131099740));
        TextView textView = (FontIconView) this.activity._$_findCachedViewById(R.id.cb);
        textView.setTag(Boolean.valueOf(!booleanValue));
    }
}
