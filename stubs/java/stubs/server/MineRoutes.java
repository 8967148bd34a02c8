package stubs.server;

/**
 * Paths of the backend replacement for the Mine tab: profile, certificates, tags, settings, consult settings, password, safety reports, schedules, live signature. Each handler computes its answer from the request
 * and this class's in-memory state.
 */
public final class MineRoutes {
    private final NurseServer server;

    MineRoutes(NurseServer server) {
        this.server = server;
    }
}
