/*
 * Stand-in for the object storage (Aliyun OSS) that the IM client uploads pictures and voice to
 * (info.cd120.utils.OssUploader): one bucket, BUCKET, on a loopback port of its own. The app keeps
 * its OSS endpoint; requests for the bucket's host (BUCKET.oss-....aliyuncs.com) reach this store
 * through an HTTP proxy setting that points that host at proxyPort(). The request path is the
 * object key. PUT stores the body under the key, HEAD and GET answer a stored object or 404; another
 * bucket is 404 too. The bucket is public-read: a PUT must be signed (an "OSS accessKey:signature"
 * Authorization header, not checked), reads need no signature.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class OssStore {
    /** The bucket name to configure in the app ("nurse.oss.bucket"). */
    public static final String BUCKET = "nurse-oss";

    private final Map<String, byte[]> objects = new HashMap<>();
    private final HttpServer http;

    OssStore() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** The loopback port to proxy the bucket's host to. */
    public int proxyPort() {
        return http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
    }

    /** The stored bytes of a key (e.g. "userId/a.jpg"), or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String key = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(1),
                    StandardCharsets.UTF_8.name());
            String method = ex.getRequestMethod();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String host = ex.getRequestHeaders().getFirst("Host");
            byte[] body;
            synchronized (this) {
                if ("PUT".equals(method) && (auth == null || !auth.startsWith("OSS "))) {
                    ex.sendResponseHeaders(403, -1);
                    return;
                }
                if (host != null && !host.startsWith(BUCKET + ".")) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                if ("PUT".equals(method)) {
                    objects.put(key, ex.getRequestBody().readAllBytes());
                }
                body = objects.get(key);
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            if (!"GET".equals(method)) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf("PUT".equals(method) ? 0 : body.length));
                ex.sendResponseHeaders(200, -1);
                return;
            }
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }
}
