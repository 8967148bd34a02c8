package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.data.model.QueryModuleRes;

final class VideoUrlConsumer<T> implements g.a.d.f_2<String> {
  final KnowledgeFragment fragment;

  VideoUrlConsumer(KnowledgeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(String url) {
    QueryModuleRes.Bean bean = KnowledgeFragment.getSelectedModule(this.fragment);
    // Stores the URL on the selected item and marks it to autoplay, then rebinds that row if it is
    // still listed.
    if (bean != null) {
      bean.setVideoUrl(url);
      bean.setAutoPlay(true);
      int index = KnowledgeFragment.getItems(this.fragment).indexOf(bean);
      if (index != -1) {
        KnowledgeFragment.getAdapter(this.fragment).notifyItemChanged(index);
      }
    }
  }
}
