/*
 * RxJava consumer that gets one loaded article bean and fills ArticleActivity's views with it. It
 * first stores the article on the activity through a static helper, then sets the text fields and
 * loads the HTML body, and refreshes the like row last.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.QueryModuleRes;
import info.cd120.mobilenurse.view.AutoWebView;

import io.reactivex.functions.Consumer;

/**
 * Keeps the loaded article on the screen and shows it: title, author, time, reads, the HTML body
 * and the like row.
 */
final class ArticleResponseConsumer implements Consumer<QueryModuleRes.Bean> {
    final ArticleActivity owner;

    ArticleResponseConsumer(ArticleActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void accept(QueryModuleRes.Bean article) {
        // The article is stored on the activity before any view is touched.
        ArticleActivity.setArticle(this.owner, article);
        ((TextView) this.owner.findViewById(R.id.title)).setText(article.getTitle());
        ((TextView) this.owner.findViewById(R.id.name)).setText(article.getAuthorName());
        ((TextView) this.owner.findViewById(R.id.time)).setText(article.getTimeInterval());
        ((TextView) this.owner.findViewById(R.id.read)).setText(article.getReadCount() + "浏览");
        ((AutoWebView) this.owner.findViewById(R.id.web))
                .loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
        // Runs only after the article has been stored and every field filled.
        ArticleActivity.refreshLikeView(this.owner);
    }
}
