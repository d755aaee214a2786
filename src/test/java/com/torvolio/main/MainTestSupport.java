package com.torvolio.main;

import static com.torvolio.TestSupport.api;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.register;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;


import stubserver.StubServer;

/** Set-up shared by the main screen tests. */
public final class MainTestSupport {
    private static int accounts;

    private MainTestSupport() {
    }

    /**
     * Registers an account with the named profiles (the first is its main one) and keeps the login
     * answer as the app's login does. Returns the mobile.
     */
    public static String login(StubServer server, String... profileNames) throws Exception {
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
}
