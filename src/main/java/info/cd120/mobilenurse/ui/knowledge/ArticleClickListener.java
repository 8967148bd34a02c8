/*
 * Click handler for an article row that opens ArticleActivity for the row's article id, using the
 * fragment's activity as the context. The article is captured when the listener is built, so each
 * bound row needs its own listener.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.view.View;

import info.cd120.mobilenurse.data.model.QueryModuleRes;

final class ArticleClickListener implements View.OnClickListener {
  final KnowledgeFragment.ArticleBinder binder;

  final QueryModuleRes.Bean bean;

  ArticleClickListener(KnowledgeFragment.ArticleBinder articleBinder, QueryModuleRes.Bean bean) {
    this.binder = articleBinder;
    this.bean = bean;
  }

  @Override
  public final void onClick(View view) {
    ArticleActivity.Companion.start(this.binder.getOuter().requireActivity(), this.bean.getArticleId());
  }
}
