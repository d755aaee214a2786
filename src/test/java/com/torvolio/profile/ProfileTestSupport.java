package com.torvolio.profile;

import static com.torvolio.TestSupport.api;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.register;
import static com.torvolio.TestSupport.waitUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.AliyunService;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.ixlevia.baseapp.manager.oss.OSSManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Set-up and waiting shared by the profile screen tests. */
public final class ProfileTestSupport {
    /** The birthday the set-up gives its profiles (May 1990). */
    static final long BIRTHDAY = 642_000_000_000L;
    private static final String BASE = "http://ecgmonitor.example/app-client/";
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int accounts;

    private ProfileTestSupport() {
    }

    /**
     * Registers a new account on the server, gives it the named profiles (the first is its main
     * one) and logs in, keeping the answer as the app's login does: session saved, profiles cached
     * in ProfileDB (the OSS token: {@link #fetchOssToken}). Returns the mobile.
     */
    public static String login(StubServer server, String... profileNames) throws Exception {
        String mobile = String.format("1370000%04d", ++accounts);
        register(server, mobile, "secret1");
        JsonObject user = loginAnswer(mobile, "secret1");
        String token = user.getAsJsonObject("loginInfo").get("token").getAsString();
        for (String name : profileNames) {
            api(token, "client/profile/add", "name", name, "gender", "1", "birthday", String.valueOf(BIRTHDAY));
        }
        if (profileNames.length > 0) {
            user = loginAnswer(mobile, "secret1");
        }
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        App.get().saveLoginInfo(bean);
        ProfileDB.saveAll(bean.getProfiles());
        return mobile;
    }

    /** The OSS STS token, fetched as the app does after login (AliyunService through /user/service). */
    public static void fetchOssToken() {
        OSSManager.setAliyunToken(null);
        Robolectric.buildService(AliyunService.class).create().startCommand(0, 1);
        waitUntil("the OSS token", () -> OSSManager.getAliyunToken() != null);
    }

    /** The id of the profile the server has as current, as the app's own list call answers it. */
    static long serverCurrent() throws Exception {
        Request request = new Request.Builder().url(BASE + "client/profile/list").header("token", App.get().getToken()).build();
        try (Response r = HTTP.newCall(request).execute()) {
            for (JsonElement p : JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonArray("data")) {
                if (p.getAsJsonObject().get("isCurrent").getAsInt() == 1) return p.getAsJsonObject().get("profileId").getAsLong();
            }
        }
        return -1;
    }

    /** A layout pass over the view at phone size. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The rows the list shows, after a layout pass. */
    public static List<View> rows(RecyclerView list) {
        layout(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    public static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The views under root of the given type, in layout order. */
    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}
