// Stub server: stands in for the app's backend on this machine. The profile API (client/profile/...):
// each account's profiles (the people it measures), the main one and the current one.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer.Call;

/** The profile API; paths as in com.torvolio.profile.net.ProfileService, JSON keys as in ProfileBean. */
public final class ProfileApi {

    /** The app hides its add button at this many profiles. */
    public static final int MAX_PROFILES = 3;

    public static final class Profile {
        public final long profileId;
        public final boolean main;
        public String name;
        public long birthday;
        public int gender = -1;
        public String medicalHistory;
        public int isCigarette = -1;
        public int isAlcohol = -1;
        public int isLate = -1;
        /** The OSS URL as the app sent it. */
        public String avatar;

        Profile(long profileId, boolean main) {
            this.profileId = profileId;
            this.main = main;
        }
    }

    /** One account's profiles, kept as the account's "profile" module state. */
    static final class Profiles {
        final List<Profile> list = new ArrayList<>();
        long current;
    }

    private final StubServer server;
    private long nextId = 1;

    ProfileApi(StubServer s) {
        server = s;
        s.api("GET", "client/profile/list", true, c -> toJson(of(c.account)));
        s.api("POST", "client/profile/add", true, this::add);
        s.api("POST", "client/profile/edit", true, this::edit);
        s.api("POST", "client/profile/delete", true, this::delete);
        s.api("POST", "client/profile/change", true, this::change);
        s.users().onLogin((account, user) -> user.add("profileInfo", toJson(of(account))));
    }

    /** For tests: the profiles of the account with this mobile (empty when there is none). */
    public List<Profile> list(String mobile) {
        UserApi.Account a = server.users().account(mobile);
        return a == null ? Collections.emptyList() : Collections.unmodifiableList(of(a).list);
    }

    private Object add(Call c) {
        Profiles ps = of(c.account);
        if (ps.list.size() >= MAX_PROFILES) throw StubServer.fail("最多只能添加" + MAX_PROFILES + "个档案");
        Profile p = new Profile(nextId++, ps.list.isEmpty());
        fill(p, c);
        ps.list.add(p);
        if (p.main) ps.current = p.profileId;
        return toJson(ps, p);
    }

    private Object edit(Call c) {
        Profiles ps = of(c.account);
        Profile p = find(ps, c);
        fill(p, c);
        return toJson(ps, p);
    }

    private Object delete(Call c) {
        Profiles ps = of(c.account);
        Profile p = find(ps, c);
        if (p.main) throw StubServer.fail("主档案不能删除");
        if (p.profileId == ps.current) throw StubServer.fail("正在使用的档案不能删除");
        ps.list.remove(p);
        return null;
    }

    private Object change(Call c) {
        Profiles ps = of(c.account);
        ps.current = find(ps, c).profileId;
        return null;
    }

    /** The app sends the whole profile; a key it leaves out means the value is not set. */
    private static void fill(Profile p, Call c) {
        p.name = c.need("name");
        p.gender = c.needInt("gender");
        p.birthday = c.needLong("birthday");
        p.avatar = c.param("avatar");
        p.medicalHistory = c.param("medicalHistory");
        p.isCigarette = c.optInt("isCigarette", -1);
        p.isAlcohol = c.optInt("isAlcohol", -1);
        p.isLate = c.optInt("isLate", -1);
    }

    private static Profile find(Profiles ps, Call c) {
        long id = c.needLong("profileId");
        for (Profile p : ps.list) {
            if (p.profileId == id) return p;
        }
        throw StubServer.fail("档案不存在");
    }

    /** For the other APIs: the account's profile with this id, or null. */
    static Profile find(UserApi.Account a, long profileId) {
        for (Profile p : of(a).list) {
            if (p.profileId == profileId) return p;
        }
        return null;
    }

    private static Profiles of(UserApi.Account a) {
        return a.module("profile", Profiles::new);
    }

    private static JsonArray toJson(Profiles ps) {
        JsonArray arr = new JsonArray();
        for (Profile p : ps.list) arr.add(toJson(ps, p));
        return arr;
    }

    /** ProfileBean's keys; isCurrent and isMain as 0/1. */
    private static JsonObject toJson(Profiles ps, Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("profileId", p.profileId);
        o.addProperty("name", p.name);
        o.addProperty("birthday", p.birthday);
        o.addProperty("gender", p.gender);
        if (p.medicalHistory != null) o.addProperty("medicalHistory", p.medicalHistory);
        o.addProperty("isCigarette", p.isCigarette);
        o.addProperty("isAlcohol", p.isAlcohol);
        o.addProperty("isLate", p.isLate);
        if (p.avatar != null) o.addProperty("avatar", p.avatar);
        o.addProperty("isCurrent", p.profileId == ps.current ? 1 : 0);
        o.addProperty("isMain", p.main ? 1 : 0);
        return o;
    }
}
