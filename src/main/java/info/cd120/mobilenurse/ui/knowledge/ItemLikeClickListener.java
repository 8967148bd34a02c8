/*
 * Like handler for a list item. It first stores the item as the fragment's selected module, then
 * asks for the opposite of the item's like state, because the response handler later flips
 * whichever module is selected.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.view.View;

import info.cd120.mobilenurse.data.model.LikeArticleReq;
import info.cd120.mobilenurse.data.model.QueryModuleRes;

final class ItemLikeClickListener implements View.OnClickListener {
    final KnowledgeFragment.VideoBinder binder;

    final QueryModuleRes.Bean bean;

    ItemLikeClickListener(KnowledgeFragment.VideoBinder videoBinder, QueryModuleRes.Bean bean) {
        this.binder = videoBinder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        this.binder.getOuter().setSelectedModule(this.bean);
        this.binder.getOuter().getRepository().callWithLoading(new LikeArticleReq(bean.getArticleId(), !bean.isLike()));
    }
}
