package stubs.server;

/**
 * Paths of the backend replacement for consult orders: info, accept/reject, end, delay, billing per message. Each handler computes its answer from the request
 * and this class's in-memory state.
 */
public final class ConsultRoutes {
    private final NurseServer server;

    ConsultRoutes(NurseServer server) {
        this.server = server;
    }
}
