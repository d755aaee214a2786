// Stub server: stands in for the app's backend on this machine. The device API (client/device/...):
// each account's bound card or patch and base station, and the newest firmware of each device type.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubserver.StubServer.Call;

/** The device API; paths as in com.torvolio.device.net.DeviceService, JSON keys as in DeviceInfoBean. */
public final class DeviceApi {

    public static final class Device {
        public final long deviceId;
        public final String mac;
        public final int type;
        public final String name;
        public final long profileId;
        public volatile String sn;
        public volatile String firmware;
        public volatile Integer battery;
        public volatile Integer memory;

        Device(long deviceId, String mac, int type, String name, long profileId) {
            this.deviceId = deviceId;
            this.mac = mac;
            this.type = type;
            this.name = name;
            this.profileId = profileId;
        }
    }

    public static final class Docker {
        public final long baseId;
        public final String mac;
        public volatile String wifiName;
        public volatile String firmware;

        Docker(long baseId, String mac) {
            this.baseId = baseId;
            this.mac = mac;
        }
    }

    /** One account's devices, kept as the account's "device" module state. */
    static final class Devices {
        volatile Device device;
        volatile Docker docker;
    }

    private static final class Firmware {
        final String version;
        final byte[] file;
        final String log;

        Firmware(String version, byte[] file, String log) {
            this.version = version;
            this.file = file;
            this.log = log;
        }
    }

    private final StubServer server;
    /** Who has each device (MAC, upper case) bound. */
    private final Map<String, String> owners = new ConcurrentHashMap<>();
    private final Map<Integer, Firmware> firmware = new ConcurrentHashMap<>();
    /** Whose base station each is (MAC, upper case). */
    private final Map<String, UserApi.Account> dockerOwners = new ConcurrentHashMap<>();
    private long nextId = 1;

    DeviceApi(StubServer s) {
        server = s;
        s.api("POST", "client/device/add", true, this::add);
        s.api("GET", "client/device/info", true, c -> info(of(c.account)));
        s.api("POST", "client/device/unbind", true, this::unbind);
        s.api("POST", "client/device/edit", true, this::edit);
        s.api("GET", "client/device/firmware", true, this::firmware);
        s.api("POST", "client/device/patch/update", true, this::patchUpdate);
        s.api("POST", "client/device/docker/add", true, this::addDocker);
        s.api("POST", "client/device/docker/update", true, this::dockerUpdate);
        s.users().onLogin((account, user) -> {
            Devices ds = of(account);
            if (ds.device == null) return;
            JsonObject d = new JsonObject();
            d.addProperty("btAddress", ds.device.mac);
            d.addProperty("type", ds.device.type);
            d.addProperty("deviceId", ds.device.deviceId);
            if (ds.docker != null) {
                JsonObject detail = new JsonObject();
                detail.addProperty("baseId", String.valueOf(ds.docker.baseId));
                d.add("detail", detail);
                d.addProperty("wifiName", ds.docker.wifiName);
            }
            user.add("deviceInfo", d);
        });
    }

    /** The device bound to the account with this mobile, or null. */
    public Device device(String mobile) {
        UserApi.Account a = server.users().account(mobile);
        return a == null ? null : of(a).device;
    }

    /** For tests: the base station recorded for the account with this mobile, or null. */
    public Docker docker(String mobile) {
        UserApi.Account a = server.users().account(mobile);
        return a == null ? null : of(a).docker;
    }

    /** The account whose base station this is (MAC), or null. */
    UserApi.Account dockerOwner(String mac) {
        return dockerOwners.get(mac.toUpperCase());
    }

    /** A base station's firmware version, as it reports it to the realtime server. */
    void dockerFirmware(String mac, String version) {
        UserApi.Account owner = dockerOwner(mac);
        Docker docker = owner == null ? null : of(owner).docker;
        if (docker != null && docker.mac.equals(mac)) docker.firmware = version;
    }

    /** Makes a firmware file the newest of a device type (server codes), served for download. */
    public void putFirmware(int deviceType, String version, byte[] file, String log) {
        firmware.put(deviceType, new Firmware(version, file, log));
        server.route("GET", StubServer.APP_HOST, "/firmware/" + deviceType + "/" + version,
                c -> new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(file)));
    }

    private synchronized Object add(Call c) {
        Devices ds = of(c.account);
        String mac = c.need("btAddress").toUpperCase();
        if (ds.device != null) throw StubServer.fail("请先解除绑定当前设备");
        String owner = owners.get(mac);
        if (owner != null && !owner.equals(c.account.uid)) throw StubServer.fail("该设备已被其他账号绑定");
        long profileId = c.param("profileId") == null || c.param("profileId").isEmpty() ? 0 : c.needLong("profileId");
        Device d = new Device(nextId++, mac, c.needInt("type"), c.need("name"), profileId);
        d.sn = c.param("sn");
        d.firmware = c.param("firmware");
        ds.device = d;
        owners.put(mac, c.account.uid);
        JsonObject o = new JsonObject();
        o.addProperty("type", d.type);
        o.addProperty("deviceId", d.deviceId);
        JsonObject extra = new JsonObject();
        extra.addProperty("baseId", ds.docker == null ? 0 : ds.docker.baseId);
        o.addProperty("extra", extra.toString());
        return o;
    }

    private static JsonObject info(Devices ds) {
        JsonObject o = new JsonObject();
        Device d = ds.device;
        if (d != null) {
            JsonObject device = new JsonObject();
            device.addProperty("deviceId", d.deviceId);
            device.addProperty("macaddress", d.mac);
            device.addProperty("type", d.type);
            device.addProperty("sn", d.sn);
            device.addProperty("hardVersion", d.firmware);
            o.add("device", device);
        }
        if (ds.docker != null) {
            JsonObject docker = new JsonObject();
            docker.addProperty("macaddress", ds.docker.mac);
            docker.addProperty("hardVersion", ds.docker.firmware);
            o.add("docker", docker);
        }
        return o;
    }

    private synchronized Object unbind(Call c) {
        Devices ds = of(c.account);
        Device d = find(ds, c);
        owners.remove(d.mac);
        ds.device = null;
        return null;
    }

    private Object edit(Call c) {
        Device d = find(of(c.account), c);
        if (c.param("sn") != null) d.sn = c.param("sn");
        if (c.param("firmware") != null) d.firmware = c.param("firmware");
        return null;
    }

    private Object patchUpdate(Call c) {
        Device d = find(of(c.account), c);
        if (c.param("battery") != null) d.battery = c.needInt("battery");
        if (c.param("memory") != null) d.memory = c.needInt("memory");
        return null;
    }

    private synchronized Object addDocker(Call c) {
        Devices ds = of(c.account);
        Docker docker = new Docker(nextId++, c.need("btAddress").toUpperCase());
        docker.wifiName = c.param("wifiName");
        ds.docker = docker;
        dockerOwners.put(docker.mac, c.account);
        return null;
    }

    private Object dockerUpdate(Call c) {
        Docker docker = of(c.account).docker;
        if (docker == null || !docker.mac.equalsIgnoreCase(c.need("btAddress"))) throw StubServer.fail("基站不存在");
        docker.firmware = c.need("firmware");
        return null;
    }

    private Object firmware(Call c) {
        int type = c.needInt("deviceType");
        Firmware f = firmware.get(type);
        if (f == null) throw StubServer.fail("暂无该设备的固件");
        JsonObject o = new JsonObject();
        o.addProperty("deviceType", type);
        o.addProperty("version", f.version);
        o.addProperty("url", "http://" + StubServer.APP_HOST + "/firmware/" + type + "/" + f.version);
        o.addProperty("updateLog", f.log);
        return o;
    }

    private static Device find(Devices ds, Call c) {
        long id = c.needLong("deviceId");
        Device d = ds.device;
        if (d == null || d.deviceId != id) throw StubServer.fail("设备不存在");
        return d;
    }

    private static Devices of(UserApi.Account a) {
        return a.module("device", Devices::new);
    }
}
