package stubs.server;

/**
 * Paths of the backend replacement for knowledge modules and articles, videos, courses, certificates, live rooms. Each handler computes its answer from the request
 * and this class's in-memory state.
 */
public final class KnowledgeRoutes {
    private final NurseServer server;

    KnowledgeRoutes(NurseServer server) {
        this.server = server;
    }
}
