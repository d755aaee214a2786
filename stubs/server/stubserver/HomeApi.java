// Stub server: stands in for the app's backend on this machine. The home API (client/home/...):
// each account's messages, the family that follows it through the share code, measuring settings
// and the bound patch's battery as the app last reported it to the device API.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Call;

/** The home API; paths as in com.torvolio.main.net.HomeService, JSON keys as in the main beans. */
public final class HomeApi {

    /** The page a family member opens from the share QR code (it posts the follow form). */
    public static final String SHARE_PAGE = "http://" + StubServer.APP_HOST + "/ecg-app-h5/follow";
    public static final String QUICK_GUIDE = "http://help.example/ecg-app-help/quickGuide.html";

    public static final class Message {
        public final long profileId;
        /** 1 a device's message, 2 a doctor's reply */
        public final int type;
        public final String title;
        public final String content;
        public final String macaddress;
        public final long time = System.currentTimeMillis();

        Message(long profileId, int type, String title, String content, String macaddress) {
            this.profileId = profileId;
            this.type = type;
            this.title = title;
            this.content = content;
            this.macaddress = macaddress;
        }
    }

    /** One account's home state, kept as the account's "home" module state. */
    static final class Home {
        final List<Message> messages = new ArrayList<>();
        /** profile id -> its share code */
        final Map<Long, String> codes = new ConcurrentHashMap<>();
        final List<String[]> family = new ArrayList<>();
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();

    HomeApi(StubServer s) {
        server = s;
        s.api("GET", "client/home/share/code", true, this::shareCode);
        s.api("GET", "client/home/family/list", true, c -> family(of(c.account)));
        s.api("GET", "client/home/message/newest", true, this::newest);
        s.api("GET", "client/home/message/list", true, this::messages);
        // no consult module here: the account has never consulted
        s.api("GET", "client/home/consult/newest", true, c -> 0L);
        s.api("GET", "client/home/patch/info", true, this::patchInfo);
        s.api("POST", "client/home/measure/setting", true, this::measureSetting);
        s.api("GET", "client/home/quick/guide", true, c -> QUICK_GUIDE);
        // the share page's form: a family member follows the profile of the code
        s.route("POST", StubServer.APP_HOST, "/ecg-app-h5/follow", c -> {
            try {
                follow(c.need("code"), c.need("name"), c.need("mobile"));
                return server.envelope(StubServer.CODE_OK, "成功", null);
            } catch (StubServer.ApiError e) {
                return server.envelope(e.code, e.getMessage(), null);
            }
        });
    }

    /** A message to the profile of the account with this mobile, as the device and report APIs leave them. */
    public void addMessage(String mobile, long profileId, int type, String title, String content, String macaddress) {
        Home h = of(server.users().account(mobile));
        synchronized (h) {
            h.messages.add(new Message(profileId, type, title, content, macaddress));
        }
    }

    private Object shareCode(Call c) {
        Home h = of(c.account);
        long profileId = profiles(c.account).current;
        String code = h.codes.computeIfAbsent(profileId, id -> {
            byte[] b = new byte[8];
            random.nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            return sb.toString();
        });
        JsonObject o = new JsonObject();
        o.addProperty("url", SHARE_PAGE + "?code=" + code);
        return o;
    }

    private void follow(String code, String name, String mobile) {
        for (UserApi.Account a : server.users().accounts()) {
            Home h = of(a);
            if (h.codes.containsValue(code)) {
                synchronized (h) {
                    h.family.add(new String[] {name, mobile});
                }
                return;
            }
        }
        throw StubServer.fail("分享码无效");
    }

    private static Object family(Home h) {
        JsonArray arr = new JsonArray();
        synchronized (h) {
            for (String[] f : h.family) {
                JsonObject o = new JsonObject();
                o.addProperty("name", f[0]);
                o.addProperty("mobile", f[1]);
                arr.add(o);
            }
        }
        return arr;
    }

    /** The current profile's latest message, with the profile's name, sex and age; null when none. */
    private Object newest(Call c) {
        ProfileApi.Profiles ps = profiles(c.account);
        List<Message> mine = messagesOf(of(c.account), ps.current);
        if (mine.isEmpty()) return JsonNull.INSTANCE;
        Message m = mine.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("type", m.type);
        o.addProperty("title", m.title);
        o.addProperty("subTitle", m.content);
        o.addProperty("time", m.time);
        for (ProfileApi.Profile p : ps.list) {
            if (p.profileId == m.profileId) {
                o.addProperty("name", p.name);
                o.addProperty("sex", p.gender);
                o.addProperty("age", age(p.birthday));
            }
        }
        return o;
    }

    /** One page (1-based) of a profile's messages, newest first, as PageBean {content}. */
    private Object messages(Call c) {
        List<Message> mine = messagesOf(of(c.account), c.needLong("profileId"));
        int page = c.needInt("page");
        int size = c.needInt("pageSize");
        if (page < 1 || size < 1) throw StubServer.fail("分页参数错误");
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Message m = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("title", m.title);
            o.addProperty("content", m.content);
            o.addProperty("time", m.time);
            if (m.macaddress != null) o.addProperty("macaddress", m.macaddress);
            content.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        return o;
    }

    /** The bound device's battery (absent when unknown); the app reports no storage or measuring state. */
    private Object patchInfo(Call c) {
        DeviceApi.Device d = server.devices().device(c.account.mobile);
        JsonObject o = new JsonObject();
        if (d != null && d.battery != null) o.addProperty("battery", d.battery);
        return o;
    }

    /** filter 1..3; lead and speed 1..3, or -1 for a value the app doesn't know (kept as it is). */
    private Object measureSetting(Call c) {
        int filter = c.needInt("filter");
        int lead = c.needInt("lead");
        int speed = c.needInt("speed");
        if (filter < 1 || filter > 3 || lead == 0 || lead < -1 || lead > 3 || speed == 0 || speed < -1 || speed > 3) {
            throw StubServer.fail("测量设置参数错误");
        }
        c.account.filter = filter;
        if (lead > 0) c.account.lead = lead;
        if (speed > 0) c.account.speed = speed;
        return null;
    }

    private static List<Message> messagesOf(Home h, long profileId) {
        List<Message> out = new ArrayList<>();
        synchronized (h) {
            for (int i = h.messages.size() - 1; i >= 0; i--) {
                if (h.messages.get(i).profileId == profileId) out.add(h.messages.get(i));
            }
        }
        return out;
    }

    private static int age(long birthday) {
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) age--;
        return age;
    }

    private static Home of(UserApi.Account a) {
        return a.module("home", Home::new);
    }

    private static ProfileApi.Profiles profiles(UserApi.Account a) {
        return a.module("profile", ProfileApi.Profiles::new);
    }
}
