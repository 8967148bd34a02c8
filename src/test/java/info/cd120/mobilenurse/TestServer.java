package info.cd120.mobilenurse;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import stubs.server.NurseServer;
import stubs.server.OssStore;

/**
 * The backend replacement for the tests: one per Robolectric sandbox, on a free loopback port, and
 * AppConfig pointed at it (the "nurse.server" setting) before the application starts; the IM
 * storage's bucket ("nurse.oss.bucket") is the server's OSS store, whose host is proxied to it.
 * Call get() from a @BeforeClass method.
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
            Proxy oss = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.oss.proxyPort()));
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(
                            String.valueOf(uri.getHost()).startsWith(OssStore.BUCKET + ".") ? oss : Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
        }
        System.setProperty("nurse.server", server.baseUrl());
        System.setProperty("nurse.oss.bucket", OssStore.BUCKET);
        return server;
    }
}
