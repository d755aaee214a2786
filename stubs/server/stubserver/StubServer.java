// Stub server: stands in for the app's backend (http://ecgmonitor.example/app-client/,
// https://realtime.example) and for Aliyun OSS on this machine. It serves http on port 80 and https
// on 443 of the address stubs/hosts gives the names (127.0.0.1), keeps its state in memory and does the
// real work: accounts, tokens, SMS codes, profiles, OSS objects. Started in-process by the tests and
// the start command (StubServer.start()), or alone with main().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One dispatcher behind both ports; the Host header picks the service: "*.aliyuncs.com" goes to
 * {@link OssStore}, everything else to the routes registered with {@link #route} (raw) or
 * {@link #api} (the app API under http://ecgmonitor.example/app-client/, JSON envelope
 * {"code","msg","data"}). A later module adds its own class that registers its routes in the
 * constructor below, like {@link UserApi} and {@link ProfileApi}.
 */
public final class StubServer implements AutoCloseable {

    public static final String APP_HOST = "ecgmonitor.example";
    public static final String APP_PREFIX = "/app-client/";
    /** Envelope codes: 0 success, 1 a refused request (msg says why), 10003 token unknown. */
    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_TOKEN_INVALID = 10003;

    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());

    /** A request as the handlers see it. */
    public static final class Call {
        public final String method;
        /** Host header without the port. */
        public final String host;
        /** Raw (still percent-encoded) path, without the query. */
        public final String path;
        public final Headers headers;
        public final byte[] body;
        /** Decoded query parameters and form fields (application/x-www-form-urlencoded body). */
        public final Map<String, String> query;
        public final Map<String, String> form;
        /** The logged-in account of an {@link #api} call that needs the token. */
        public UserApi.Account account;

        Call(RecordedRequest r) {
            method = r.getMethod();
            headers = r.getHeaders();
            String h = r.getHeader("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
            String target = r.getPath();
            int q = target.indexOf('?');
            path = q < 0 ? target : target.substring(0, q);
            body = r.getBody().readByteArray();
            query = parseForm(q < 0 ? null : target.substring(q + 1));
            String type = r.getHeader("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : Collections.emptyMap();
        }

        public String header(String name) {
            return headers.get(name);
        }

        /** A form field, else a query parameter; null when absent. */
        public String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        /** A parameter the call can't do without. */
        public String need(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) throw new ApiError(CODE_FAIL, "缺少参数：" + name);
            return v;
        }

        public long needLong(String name) {
            try {
                return Long.parseLong(need(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(CODE_FAIL, "参数格式错误：" + name);
            }
        }

        public int needInt(String name) {
            return (int) needLong(name);
        }

        /** An optional int parameter, def when absent. */
        public int optInt(String name, int def) {
            return param(name) == null ? def : needInt(name);
        }
    }

    /** A refused app API call: answered as the envelope {code, msg}. */
    public static final class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Answers a request with a full HTTP response. */
    public interface Route {
        MockResponse serve(Call call) throws Exception;
    }

    /** Answers an app API call with the envelope's data (null gives {}); throws ApiError to refuse. */
    public interface Api {
        Object answer(Call call) throws Exception;
    }

    public final Gson gson = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    private final OssStore oss;
    private final UserApi users;
    private final ProfileApi profiles;
    private final DeviceApi devices;
    private final ReportApi reports;
    private final HomeApi home;
    private final RealtimeApi realtime;

    private StubServer() {
        oss = new OssStore();
        users = new UserApi(this);
        profiles = new ProfileApi(this);
        devices = new DeviceApi(this);
        reports = new ReportApi(this);
        home = new HomeApi(this);
        realtime = new RealtimeApi(this);
        // GET test/hidden: whether this deployment hides the service module (no consult/IM module here)
        api("GET", "test/hidden", false, call -> {
            JsonObject o = new JsonObject();
            o.addProperty("hidden", Boolean.parseBoolean(System.getProperty("stub.hidden", "true")));
            return o;
        });
    }

    /**
     * Starts the server on port 80 (http) and 443 (https, keystore from -Dstub.keystore) of the
     * address the hosts file gives the app's host.
     */
    public static StubServer start() throws Exception {
        MOCK_LOG.setLevel(Level.WARNING);
        // The OSS SDK checks the endpoint host with HttpsURLConnection's default verifier, which on
        // Android is OkHttp's and on the JVM refuses every host: make it Android's.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        StubServer s = new StubServer();
        try {
            s.listen(s.http, 80);
            s.https.useHttps(serverSslContext().getSocketFactory(), false);
            s.listen(s.https, 443);
        } catch (Exception e) {
            s.close();
            throw e;
        }
        String address = InetAddress.getByName(APP_HOST).getHostAddress();
        System.out.println("[stub-server] listening on http://" + address + ":80 and https://" + address + ":443");
        return s;
    }

    private void listen(MockWebServer server, int port) throws IOException {
        // HTTP/1.1 only: HTTP/2 would lower-case the header names the OSS SDK reads case-sensitively
        server.setProtocolNegotiationEnabled(false);
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer queues every request for takeRequest(); nobody takes them here
                while (server.takeRequest(0, TimeUnit.NANOSECONDS) != null) {
                    // drop
                }
                return StubServer.this.dispatch(new Call(request));
            }
        });
        server.start(InetAddress.getByName(APP_HOST), port);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        Thread.currentThread().join();
    }

    @Override
    public void close() {
        for (MockWebServer s : new MockWebServer[] {http, https}) {
            try {
                s.shutdown();
            } catch (IOException | RuntimeException ignored) {
                // not started
            }
        }
    }

    public UserApi users() {
        return users;
    }

    public ProfileApi profiles() {
        return profiles;
    }

    public DeviceApi devices() {
        return devices;
    }

    public ReportApi reports() {
        return reports;
    }

    public HomeApi home() {
        return home;
    }

    public RealtimeApi realtime() {
        return realtime;
    }

    public OssStore oss() {
        return oss;
    }

    /** Adds a raw route: method, host and path (without the query) must match exactly. */
    public void route(String method, String host, String path, Route route) {
        routes.put(method + " " + host + path, route);
    }

    /**
     * Adds an app API route at http://ecgmonitor.example/app-client/&lt;action&gt;. With needsLogin the
     * request's "token" header must belong to a logged-in account (call.account), else code 10003.
     */
    public void api(String method, String action, boolean needsLogin, Api api) {
        route(method, APP_HOST, APP_PREFIX + action, call -> {
            try {
                if (needsLogin) {
                    call.account = users.byToken(call.header("token"));
                    if (call.account == null) {
                        throw new ApiError(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
                    }
                }
                Object data = api.answer(call);
                return envelope(CODE_OK, "成功", data == null ? new JsonObject() : data);
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), null);
            }
        });
    }

    /** A refusal with the generic failure code. */
    public static ApiError fail(String msg) {
        return new ApiError(CODE_FAIL, msg);
    }

    public MockResponse envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return json(200, o.toString());
    }

    public static MockResponse json(int status, String json) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8").setBody(json);
    }

    private MockResponse dispatch(Call call) {
        try {
            synchronized (this) {
                if (call.host.endsWith(".aliyuncs.com")) {
                    return oss.serve(call);
                }
                Route route = routes.get(call.method + " " + call.host + call.path);
                if (route != null) {
                    return route.serve(call);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 404);
            o.addProperty("msg", "接口不存在：" + call.method + " " + call.host + call.path);
            return json(404, o.toString());
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("code", 500);
            o.addProperty("msg", "服务器错误：" + e);
            return json(500, o.toString());
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** TLS on the server side, pinned to SunJSSE so Robolectric's Conscrypt provider stays out of it. */
    private static SSLContext serverSslContext() throws Exception {
        String path = System.getProperty("stub.keystore");
        if (path == null) throw new IllegalStateException("-Dstub.keystore=<PKCS12 key store> is not set");
        warmUpSunJsse();
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * With Robolectric's Conscrypt as provider #1, SunJSSE's first handshake dies in a static
     * initialiser (Conscrypt's EC parameters refuse the binary curves) and SunJSSE stays broken for
     * the JVM. Initialise it once with Conscrypt taken out for the moment.
     */
    private static synchronized void warmUpSunJsse() throws Exception {
        Provider conscrypt = Security.getProvider("Conscrypt");
        int pos = 0;
        Provider[] all = Security.getProviders();
        for (int i = 0; i < all.length; i++) {
            if (all[i] == conscrypt) pos = i + 1;
        }
        if (conscrypt != null) Security.removeProvider("Conscrypt");
        try {
            SSLContext warm = SSLContext.getInstance("TLS", "SunJSSE");
            warm.init(null, null, null);
            warm.createSSLEngine().getSupportedCipherSuites();
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, pos);
        }
    }
}
