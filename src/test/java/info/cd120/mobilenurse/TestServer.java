package info.cd120.mobilenurse;

import java.io.IOException;

import stubs.server.NurseServer;

/**
 * The backend replacement for the tests: one per Robolectric sandbox, on a free loopback port, and
 * AppConfig pointed at it (the "nurse.server" setting) before the application starts. Call get()
 * from a @BeforeClass method.
 */
public final class TestServer {
    private static NurseServer server;

    private TestServer() {
    }

    public static synchronized NurseServer get() {
        if (server == null) {
            try {
                server = NurseServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("nurse.server", server.baseUrl());
        return server;
    }
}
