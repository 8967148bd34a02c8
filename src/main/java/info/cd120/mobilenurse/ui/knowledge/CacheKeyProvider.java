/*
 * Builds a cache key by appending the fragment's module code to a fixed prefix, and Java string
 * concatenation turns a null code into the text "null".
 */
package info.cd120.mobilenurse.ui.knowledge;

final class CacheKeyProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    final KnowledgeFragment owner;

    CacheKeyProvider(KnowledgeFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final String invoke() {
        return "content_page_cache_key_prefix" + this.owner.getModuleCode();
    }
}
