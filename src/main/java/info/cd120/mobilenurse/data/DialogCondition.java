/*
 * Lets a caller veto RequestDialogView's loading dialog: returning true suppresses the show or the
 * hide.
 */
package info.cd120.mobilenurse.data;

public interface DialogCondition {

    boolean shouldShowLoading();

    boolean shouldHideLoading();

}
