/*
 * Play handler for a video item. It first marks the item as the fragment's selected module, then
 * requests a video URL for the item's content and article id, because VideoUrlConsumer writes the
 * URL into the selected item.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.view.View;

import info.cd120.mobilenurse.data.model.GetVideoUrlReq;
import info.cd120.mobilenurse.data.model.QueryModuleRes;

final class ItemVideoClickListener implements View.OnClickListener {
    final KnowledgeFragment.VideoBinder binder;

    final QueryModuleRes.Bean bean;

    ItemVideoClickListener(KnowledgeFragment.VideoBinder videoBinder, QueryModuleRes.Bean bean) {
        this.binder = videoBinder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        this.binder.getOuter().setSelectedModule(this.bean);
        this.binder.getOuter().getRepository().call(new GetVideoUrlReq(true,this.bean.getContent(),this.bean.getArticleId()));
    }
}
