package info.cd120.mobilenurse.ui.knowledge;

final class CacheKeyProvider extends h.f.b.j_2<String> implements h.f.a.a_2<String> {
    final KnowledgeFragment owner;

    CacheKeyProvider(KnowledgeFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final String b() {
        // Example: module code "A1" gives "content_page_cache_key_prefixA1"; a null code would
        // append "null".
        return "content_page_cache_key_prefix" + KnowledgeFragment.getModuleCode(this.owner);
    }
}
