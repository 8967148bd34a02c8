/*
 * Like handler on the article screen that asks for the opposite of the loaded article's like
 * state. A tap before any article is set is ignored, and LikeResponseConsumer applies the change
 * once the reply arrives.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.view.View;

import info.cd120.mobilenurse.data.model.LikeArticleReq;
import info.cd120.mobilenurse.data.model.QueryModuleRes;

final class LikeClickListener implements View.OnClickListener {
  final ArticleActivity owner;

  LikeClickListener(ArticleActivity activity) {
    this.owner = activity;
  }

  @Override
  public final void onClick(View view) {
    QueryModuleRes.Bean article = ArticleActivity.getArticle(this.owner);
    if (article != null) {
      this.owner.getHttp()
              .callWithLoading(
                      new LikeArticleReq(article.getArticleId(), !article.isLike()));
    }
  }
}
