// Stand-in for the app's backend (stubs/backend): a small HTTPS server of its own process, JDK only,
// serving the paths the app calls under https://<any *.example host>:7443, with the envelope the app
// reads ({success, data, errMessage}; HTTP 401 for a missing or unknown token). State is in memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Usage: java backend.Backend KEYSTORE.p12 PASSWORD PORT... */
public final class Backend {
    /** Answers one path; what it returns goes into data. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final Map<String, Handler> OPEN = new ConcurrentHashMap<>();
    static final Map<String, Handler> SIGNED_IN = new ConcurrentHashMap<>();

    /** A path anyone may call. */
    public static void open(String path, Handler h) {
        OPEN.put(path, h);
    }

    /** A path that needs the token of a signed-in user (HTTP 401 without one). */
    public static void signedIn(String path, Handler h) {
        SIGNED_IN.put(path, h);
    }

    public static void main(String[] args) throws Exception {
        Start.register();
        Pool.register();
        Waybills.register();
        Wallet.register();
        Banks.register();
        Vehicles.register();
        Broker.register();
        Profile.register();
        Settings.register();
        Dispatch.register();
        Services.register();

        char[] password = args[1].toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        for (int a = 2; a < args.length; a++) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[a])), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", Backend::serve);
            server.setExecutor(Executors.newFixedThreadPool(8));
            server.start();
        }
        System.out.println("backend listening on 127.0.0.1");
        System.out.flush();
    }

    static void serve(HttpExchange ex) {
        try {
            Req req = new Req(ex);
            Handler open = OPEN.get(req.path);
            Handler signed = SIGNED_IN.get(req.path);
            if (open == null && signed == null) {
                byte[] file = State.FILES.get(req.path);
                if (file != null) {
                    reply(ex, 200, "application/octet-stream", file);
                } else {
                    reply(ex, 404, "text/plain", ("no " + req.path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (open == null && req.user == null) {
                reply(ex, 401, "application/json", envelope(false, null, "登录已过期，请重新登录"));
                return;
            }
            Object data;
            try {
                data = (open != null ? open : signed).handle(req);
            } catch (Req.Fail f) {
                System.out.println(req.path + " refused: " + f.getMessage());
                reply(ex, 200, "application/json", envelope(false, null, f.getMessage()));
                return;
            }
            if (data instanceof Page) {
                Page page = (Page) data;
                reply(ex, 200, page.type, page.body);
            } else {
                reply(ex, 200, "application/json", envelope(true, data, ""));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                reply(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the client went away
            }
        }
    }

    static byte[] envelope(boolean success, Object data, String errMessage) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("data", data);
        m.put("errMessage", errMessage);
        return Json.write(m).getBytes(StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("text/") || type.endsWith("json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A reply that is not the JSON envelope: a page or a file. */
    public static final class Page {
        final String type;
        final byte[] body;

        public Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }
}
