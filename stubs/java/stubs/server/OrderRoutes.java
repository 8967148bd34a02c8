package stubs.server;

/**
 * Paths of the backend replacement for orders: to-accept and accepted lists, order actions, add-ons, goods, tasks, sign-in, checks, forms, records. Each handler computes its answer from the request
 * and this class's in-memory state.
 */
public final class OrderRoutes {
    private final NurseServer server;

    OrderRoutes(NurseServer server) {
        this.server = server;
    }
}
