/*
 * Stores a received video URL on the fragment's selected item, marks it to play automatically and
 * rebinds its row. The row is not refreshed if nothing is selected or the item has left the list.
 */
package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.data.model.QueryModuleRes;

final class VideoUrlConsumer implements io.reactivex.functions.Consumer<String> {
  final KnowledgeFragment fragment;

  VideoUrlConsumer(KnowledgeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(String url) {
    QueryModuleRes.Bean bean = this.fragment.getSelectedModule();
    if (bean != null) {
      bean.setVideoUrl(url);
      bean.setAutoPlay(true);
      int index = this.fragment.getItems().indexOf(bean);
      if (index != -1) {
        this.fragment.getAdapter().notifyItemChanged(index);
      }
    }
  }
}
