/*
 * Copies a module list to KnowledgeFragment2's tabs, then caches that same copy under a fixed key.
 */
package info.cd120.mobilenurse.ui.knowledge

import info.cd120.mobilenurse.data.model.KModule
import info.cd120.utils.ObjectCache
import io.reactivex.functions.Consumer

/**
 * 用模块列表更新tab，并写入缓存
 */
internal class ModuleListConsumer(private val outer: KnowledgeFragment2) :
    Consumer<List<*>> {
    override fun accept(content: List<*>?) {
        // The cast checks no elements, and null content fails here.
        val list = ArrayList(content as List<KModule>)
        outer.setupTabs(list)
        ObjectCache.INSTANCE.putObject(
            outer.requireContext(),
            "Knowledge_page_cache_key", list
        )
    }

}
