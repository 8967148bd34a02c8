/*
 * Applies a like toggle on the article screen when a reply arrives. A liked article loses one like
 * and becomes unliked, any other gains one and becomes liked, and then the row is redrawn. With no
 * article loaded, nothing changes.
 */
package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryModuleRes;

final class LikeResponseConsumer implements io.reactivex.functions.Consumer<BaseResponse<?>> {
  final ArticleActivity owner;

  LikeResponseConsumer(ArticleActivity activity) {
    this.owner = activity;
  }

  @Override
  public final void accept(BaseResponse<?> baseResponse) {
    QueryModuleRes.Bean article = ArticleActivity.getArticle(this.owner);
    if (article != null) {
      if (article.isLike()) {
        article.setLikeCount(article.getLikeCount() - 1);
        article.setLike(false);
      } else {
        article.setLikeCount(article.getLikeCount() + 1);
        article.setLike(true);
      }

      ArticleActivity.refreshLikeView(this.owner);
    }
  }
}
