// Stub server: stands in for the realtime server at https://realtime.example, which the base
// stations reach over Wi-Fi: the admin call that tells a base station to upload its records
// (api/admin/upload.control.send.info), the base stations' own calls (api/base/command, the
// command waiting for it, asked with the base station's firmware version, which the device API
// then shows; api/base/upload, its records), and the push message then sent to the
// base station's owner ({"body":{"custom":"DOCKER_UPLOADING_DATA"}}), kept for the push service.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import stubserver.StubServer.Call;

/** A base station is online while it asks for commands (at least every few seconds). */
public final class RealtimeApi {
    public static final String HOST = "realtime.example";
    /** The admin key the app's build carries. */
    static final String ADMIN_AUTH = System.getProperty("stub.adminAuth", "YOUR_ADMIN_AUTH");
    private static final long ONLINE_MS = 3000;

    private final StubServer server;
    private final Map<String, Long> lastSeen = new ConcurrentHashMap<>();
    private final Map<String, Queue<String>> commands = new ConcurrentHashMap<>();
    private final Map<String, List<byte[]>> uploads = new ConcurrentHashMap<>();
    private final Map<String, Queue<String>> pushes = new ConcurrentHashMap<>();
    private int nextMessage = 1;

    RealtimeApi(StubServer s) {
        server = s;
        s.route("POST", HOST, "/api/admin/upload.control.send.info", this::control);
        s.route("GET", HOST, "/api/base/command", this::command);
        s.route("POST", HOST, "/api/base/upload", this::upload);
    }

    /** For tests: what this base station uploaded, oldest first. */
    public List<byte[]> uploads(String baseMac) {
        return uploads.getOrDefault(baseMac.toUpperCase(), List.of());
    }

    /** For the push service's part in tests: the next push message (JSON) to this account's phone, or null. */
    public String takePush(String mobile) {
        UserApi.Account a = server.users().account(mobile);
        Queue<String> q = a == null ? null : pushes.get(a.uid);
        return q == null ? null : q.poll();
    }

    private MockResponse control(Call c) {
        if (!ADMIN_AUTH.equals(c.param("adminAuth"))) return server.envelope(StubServer.CODE_FAIL, "无权限", null);
        String mac = c.param("baseMac") == null ? "" : c.param("baseMac").toUpperCase();
        if (server.devices().dockerOwner(mac) == null) return server.envelope(StubServer.CODE_FAIL, "基站未绑定", null);
        Long seen = lastSeen.get(mac);
        if (seen == null || System.currentTimeMillis() - seen > ONLINE_MS) {
            return server.envelope(StubServer.CODE_FAIL, "基站不在线，请检查基站电源和网络", null);
        }
        commands.computeIfAbsent(mac, k -> new ConcurrentLinkedQueue<>()).add("upload");
        return server.envelope(StubServer.CODE_OK, "成功", null);
    }

    private MockResponse command(Call c) {
        String mac = c.param("baseMac").toUpperCase();
        lastSeen.put(mac, System.currentTimeMillis());
        if (c.param("firmware") != null) server.devices().dockerFirmware(mac, c.param("firmware"));
        Queue<String> q = commands.get(mac);
        String next = q == null ? null : q.poll();
        return new MockResponse().setHeader("Content-Type", "text/plain").setBody(next == null ? "" : next);
    }

    private synchronized MockResponse upload(Call c) {
        String mac = c.param("baseMac").toUpperCase();
        UserApi.Account owner = server.devices().dockerOwner(mac);
        if (owner == null) return server.envelope(StubServer.CODE_FAIL, "基站未绑定", null);
        uploads.computeIfAbsent(mac, k -> new CopyOnWriteArrayList<>()).add(c.body);
        JsonObject body = new JsonObject();
        body.addProperty("title", "基站正在上传数据");
        body.addProperty("text", "收到 " + c.body.length + " 字节");
        body.addProperty("custom", "DOCKER_UPLOADING_DATA");
        JsonObject message = new JsonObject();
        message.addProperty("msg_id", "stub" + nextMessage++);
        message.add("body", body);
        pushes.computeIfAbsent(owner.uid, k -> new ConcurrentLinkedQueue<>()).add(message.toString());
        return server.envelope(StubServer.CODE_OK, "成功", null);
    }
}
