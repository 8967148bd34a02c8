/*
 * Merges one page of module content into the knowledge fragment's list. Page 1 replaces the whole
 * list and caches the response under the page key. A later page that comes back empty rolls
 * pageNum back and stops, so the next load-more asks for that page again. The empty-state
 * animation plays only when the merged list is empty.
 */
package info.cd120.mobilenurse.ui.knowledge;

import com.airbnb.lottie.LottieAnimationView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.QueryModuleRes;
import info.cd120.utils.ObjectCache;

import java.util.ArrayList;
import java.util.List;

final class ListResponseConsumer implements io.reactivex.functions.Consumer<QueryModuleRes> {
    final KnowledgeFragment owner;

    ListResponseConsumer(KnowledgeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void accept(QueryModuleRes res) {
        List content = res.getContent();
        if (content == null) {
            content = (List) (new ArrayList());
        }
        if (this.owner.getPageNum() == 1) {
            //置空原有数据
            this.owner.getItems().clear();
            ObjectCache.INSTANCE.putObject(this.owner.requireActivity(), this.owner.getPageKey(), res);
        } else {
            // For example, pageNum 3 with no content drops back to 2, and the list and adapter are
            // left untouched.
            if (content.isEmpty()) {

                KnowledgeFragment fragment = this.owner;
                fragment.setPageNum(fragment.getPageNum() - 1);
                return;
            }
        }

        this.owner.getItems().addAll(content);
        if (this.owner.getItems().isEmpty()) {
            ((LottieAnimationView) this.owner.requireView().findViewById(R.id.animation_view)).playAnimation();
        } else {
            ((LottieAnimationView) this.owner.requireView().findViewById(R.id.animation_view)).cancelAnimation();
        }

        this.owner.getAdapter().notifyDataSetChanged();
    }
}
