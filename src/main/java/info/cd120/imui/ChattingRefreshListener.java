/*
 * Pull-to-refresh on the chat list asks the delegate to load the next 20 older messages.
 */
package info.cd120.imui;

import info.cd120.view.PowerListView;

class ChattingRefreshListener implements PowerListView.RefreshListener {
  final ChattingDelegate delegate;

  ChattingRefreshListener(ChattingDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onRefresh() {
    delegate.loadPreviousMessages();
  }
}
