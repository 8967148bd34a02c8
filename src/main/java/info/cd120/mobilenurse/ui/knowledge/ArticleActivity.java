/*
 * Shows one article and lets the user toggle a like on it. init wires the like icon, subscribes
 * one consumer to article payloads and another to generic responses, then queries the article
 * whose id comes in the "id" extra. The static accessors let this package's listener and consumer
 * classes read or replace currentArticle and redraw the like row, and ArticleLauncher builds the
 * Intent that carries the id.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivityV2;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryArticleReq;
import info.cd120.mobilenurse.data.model.QueryModuleRes;
import info.cd120.mobilenurse.view.FontIconView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticleActivity extends BaseActivityV2 {

  @Override
  public int getLayoutId() {
    return 2131492920;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    setTitle("正文");
    ((FontIconView) this.getViewCached(R.id.like_icon)).setOnClickListener(new LikeClickListener(this));
    this.getHttp()
            .observe(QueryModuleRes.Bean.class)
            .subscribe(new ArticleResponseConsumer(this));
    this.getHttp()
            .observe(BaseResponse.class)
            .subscribe((io.reactivex.functions.Consumer) new LikeResponseConsumer(this));
    this.getHttp().call(
            new QueryArticleReq(getIntent().getStringExtra("id")));
  }

  /**
   * This stays null until setArticle is called, and while it is null both updateLikeView and a tap
   * on the like icon do nothing.
   */
  private QueryModuleRes.Bean currentArticle;

  private void updateLikeView() {
    QueryModuleRes.Bean article = this.currentArticle;
    if (article != null) {
      TextView t1 = (TextView) this.getViewCached(R.id.like_count);
      t1.setText(String.valueOf(article.getLikeCount()));
      FontIconView fontIconView = (FontIconView) this.getViewCached(R.id.like_icon);
      // The icon's text switches between two string resources depending on the article's like
      // flag.
      fontIconView.setText(
              this.getResources().getString(article.isLike() ? 2131755253 : 2131755252));
    }
  }

  public static final class ArticleLauncher {
    private ArticleLauncher() {
    }

    public ArticleLauncher(DefaultConstructorMarker marker) {
      this();
    }

    public final void start(Context context, String id) {
      Intent intent = new Intent(context, ArticleActivity.class);
      intent.putExtra("id", id);
      context.startActivity(intent);
    }
  }

  public static final ArticleLauncher Companion = new ArticleLauncher(null);

  public static final QueryModuleRes.Bean getArticle(ArticleActivity activity) {
    return activity.currentArticle;
  }

  public static final void setArticle(ArticleActivity activity, QueryModuleRes.Bean article) {
    activity.currentArticle = article;
  }

  public static final void refreshLikeView(ArticleActivity activity) {
    activity.updateLikeView();
  }
}
