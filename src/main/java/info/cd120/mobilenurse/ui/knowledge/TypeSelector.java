/*
 * Picks the MultiType binder for a content item by subtracting one from its type, so type 3
 * selects binder index 2.
 */
package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.data.model.QueryModuleRes;

final class TypeSelector implements me.drakeet.multitype.Linker<QueryModuleRes.Bean> {
    public final static TypeSelector INSTANCE = new TypeSelector();

    // item types start at 1, binder indexes at 0
    @Override
    public final int index(int position, QueryModuleRes.Bean bean) {
        return bean.getType() - 1;
    }
}
