package com.torvolio.main;

import static com.torvolio.TestSupport.api;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.register;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

/** Set-up shared by the main screen tests. */
final class MainTestSupport {
    private static int accounts;

    private MainTestSupport() {
    }

    /**
     * Registers an account with the named profiles (the first is its main one) and keeps the login
     * answer as the app's login does. Returns the mobile.
     */
    static String login(StubServer server, String... profileNames) throws Exception {
        String mobile = String.format("1380000%04d", ++accounts);
        register(server, mobile, "secret1");
        String token = loginAnswer(mobile, "secret1").getAsJsonObject("loginInfo").get("token").getAsString();
        for (String name : profileNames) {
            api(token, "client/profile/add", "name", name, "gender", "1", "birthday", "642000000000");
        }
        JsonObject user = loginAnswer(mobile, "secret1");
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        App.get().saveLoginInfo(bean);
        ProfileDB.saveAll(bean.getProfiles());
        return mobile;
    }

    /** An empty page for a screen of a module this program doesn't hold yet. */
    public static class Placeholder extends Fragment {
    }

    /**
     * Routes path to a placeholder fragment while the module that routes it (device, report) is
     * not in the build, or to the given provider, which stands in for that module's provider.
     */
    @SuppressWarnings("unchecked")
    static void standIn(String path, Object provider) throws Exception {
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field(warehouse, "routes");
        Map<String, ?> groups = (Map<String, ?>) field(warehouse, "groupsIndex");
        String group = path.split("/")[1];
        if (groups.containsKey(group) && !routes.containsKey(path) && provider == null) return;
        if (provider == null) {
            routes.put(path, RouteMeta.build(RouteType.FRAGMENT, Placeholder.class, path, group, -1, Integer.MIN_VALUE));
        } else {
            routes.put(path, RouteMeta.build(RouteType.PROVIDER, provider.getClass(), path, group, -1, Integer.MIN_VALUE));
            ((Map<Class<?>, Object>) field(warehouse, "providers")).put(provider.getClass(), provider);
        }
    }

    private static Object field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
