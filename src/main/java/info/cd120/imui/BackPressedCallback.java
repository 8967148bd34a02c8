/*
 * Lets a back press first close the image preview, then the chat footer; only if neither handles
 * it is the press forwarded to the activity's other handlers.
 */
package info.cd120.imui;

import androidx.activity.OnBackPressedCallback;

class BackPressedCallback extends OnBackPressedCallback {
  final ChattingDelegate delegate;

  BackPressedCallback(ChattingDelegate delegate, boolean enabled) {
    super(enabled);
    this.delegate = delegate;
  }

  @Override
  public void handleOnBackPressed() {
    if (!delegate.imagePreview.dismiss()
        && !delegate.footer.handleBackPressed()) {
      // Disabling itself first keeps the dispatcher from calling this callback again, so the press
      // reaches the next callback or the activity's default.
      setEnabled(false);
      delegate.activity.getOnBackPressedDispatcher().onBackPressed();
      setEnabled(true);
    }
  }
}
