/*
 * Applies the environment picked in LoginActivity's environment dialog: items 0 to 2 go to
 * AppConfig as an index, and later items go by their label.
 */
package info.cd120.mobilenurse.ui.user;

import android.content.DialogInterface;

import info.cd120.mobilenurse.common.AppConfig;

final class EnvironmentChooseListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final String[] environments;

    EnvironmentChooseListener(LoginActivity loginActivity, String[] stringArray) {
        this.activity = loginActivity;
        this.environments = stringArray;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Example: picking item 3 stores the label environments[3] as the name, while picking item
        // 1 sets environment 1.
        if (n > 2) {
            AppConfig.setEnvironmentName(this.environments[n]);
        } else {
            AppConfig.setEnvironment(LoginActivity.access$getThis(this.activity), n);
        }
    }
}
