package info.cd120.mobilenurse.ui.knowledge;

import com.airbnb.lottie.LottieAnimationView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.QueryModuleRes;
import info.cd120.utils.ObjectCache;

import java.util.ArrayList;
import java.util.List;

final class ListResponseConsumer<T> implements g.a.d.f_2<QueryModuleRes> {
    final KnowledgeFragment owner;

    ListResponseConsumer(KnowledgeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void accept(QueryModuleRes res) {
        List content = res.getContent();
        // A null content list is handled as an empty one.
        if (content == null) {
            content = (List) (new ArrayList());
        }
        // Page 1 replaces the list and caches the whole response under the page key; later pages
        // append.
        if (KnowledgeFragment.getPageNum(this.owner) == 1) {
            //置空原有数据
            KnowledgeFragment.getItems(this.owner).clear();
            ObjectCache.INSTANCE.putObject(KnowledgeFragment.getBaseActivity(this.owner), KnowledgeFragment.getPageKey(this.owner), res);
        } else {
            // An empty later page steps the page number back, so the next load-more asks for the
            // same page again. Example: page 3 empty, back to 2, next request is 3.
            if (content.isEmpty()) {

                KnowledgeFragment fragment = this.owner;
                KnowledgeFragment.setPageNum(fragment, KnowledgeFragment.getPageNum(fragment) - 1);
                return;
            }
        }

        KnowledgeFragment.getItems(this.owner).addAll(content);
        // The empty-state animation plays only when no items are shown at all.
        if (KnowledgeFragment.getItems(this.owner).isEmpty()) {
            ((LottieAnimationView) this.owner.findCachedViewById(R.id.animation_view)).g();
        }

        KnowledgeFragment.getAdapter(this.owner).notifyDataSetChanged();
    }
}
