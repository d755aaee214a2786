/*
 * Runs RetrofitManager against a local MockWebServer and uses Recorder to log which NetCallback
 * hooks fire and in what order. setUp gives each test a fresh server, initialises WmsCommon, then
 * RetrofitManager with the server's /app-client/ base URL and an interceptor that adds a token
 * header, and builds TestService from it. Callbacks arrive through the main looper, so each test
 * pumps it until the expected number of events arrives or five seconds pass. The cases cover a
 * code-0 answer, a non-zero code, HTTP 500, a dropped connection, a destroyed lifecycle and the
 * raw-data path.
 */
package com.ixlevia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlevia.common.WmsCommon;
import com.ixlevia.network.baseserver.HttpResult;
import com.ixlevia.network.callback.NetCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    /**
     * The relative path resolves against the base URL, so the server sees
     * /app-client/client/test/get, as the first test checks.
     */
    interface TestService {
        @GET("client/test/get")
        Observable<HttpResult<Bean>> get();
    }

    static class Bean {
        String name;
    }

    /** records the hooks in the order called */
    static class Recorder<T> extends NetCallback<T> {
        final List<String> events = new ArrayList<>();
        /**
         * The last value passed to onSucceed, kept for the assertions.
         */
        T data;

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onNoNet() {
            events.add("noNet");
        }

        @Override
        public void onSucceed(T data) {
            this.data = data;
            events.add("succeed");
        }

        @Override
        public void onFailed(String msg) {
            events.add("failed:" + msg);
        }
    }

    private MockWebServer server;
    private TestService service;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        WmsCommon.init(RuntimeEnvironment.getApplication());
        // The interceptor sets token on every request; codeZeroReachesOnSucceedWithData reads it
        // back from the recorded request.
        RetrofitManager.init(RuntimeEnvironment.getApplication(), new RetrofitManager.RetrofitBuilder()
                .baseUrl(server.url("/app-client/").toString())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", "t1").build())));
        service = RetrofitManager.getInstance().create(TestService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** runs the main looper while the io thread works, until the recorder has n events */
    private static void pump(Recorder<?> recorder, int n) throws InterruptedException {
        pump(() -> recorder.events.size() >= n);
    }

    private static void pump(BooleanSupplier done) throws InterruptedException {
        // A five-second cap: a missing callback makes the later assertion fail instead of hanging
        // the test.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs what has been posted to the main looper, then sleeps briefly to give
            // the background thread time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void codeZeroReachesOnSucceedWithData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":{\"name\":\"张三\"}}"));
        Recorder<Bean> recorder = new Recorder<>();
        RetrofitManager.getInstance().execute(service.get(), recorder);
        pump(recorder, 2);
        // Order matters: onStart comes before the answer, and no failure follows the success.
        assertEquals(List.of("start", "succeed"), recorder.events);
        assertEquals("张三", recorder.data.name);
        // Checked after the callbacks, with a one-second wait; takeRequest gives null if nothing
        // was recorded by then.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/app-client/client/test/get", request.getPath());
        assertEquals("t1", request.getHeader("token"));
    }

    @Test
    public void otherCodeFailsWithServerMsg() throws Exception {
        // Well-formed JSON with a non-zero code is a failure, and the server's msg is passed
        // through as is.
        server.enqueue(new MockResponse().setBody("{\"code\":10001,\"msg\":\"密码错误\",\"data\":null}"));
        Recorder<Bean> recorder = new Recorder<>();
        RetrofitManager.getInstance().execute(service.get(), recorder);
        pump(recorder, 2);
        assertEquals(List.of("start", "failed:密码错误"), recorder.events);
    }

    @Test
    public void httpErrorFailsWithReadableMsg() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        Recorder<Bean> recorder = new Recorder<>();
        // The same outcome through the overload that takes a lifecycle subject, here one that has
        // emitted no event.
        RetrofitManager.getInstance().execute(service.get(), BehaviorSubject.create(), recorder);
        pump(recorder, 2);
        // An HTTP error becomes a fixed message that carries the status code, not the response
        // body.
        assertEquals(List.of("start", "failed:服务器异常(500)，请稍后重试"), recorder.events);
    }

    @Test
    public void brokenConnectionFailsWithReadableMsg() throws Exception {
        // The server drops the connection before answering, so there is no HTTP status and a
        // different fixed message is used.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        Recorder<Bean> recorder = new Recorder<>();
        RetrofitManager.getInstance().execute(service.get(), recorder);
        pump(recorder, 2);
        assertEquals(List.of("start", "failed:网络连接失败，请稍后重试"), recorder.events);
    }

    @Test
    public void destroyedLifecycleStopsCallbacks() throws Exception {
        // The body is held back 300 ms, so the lifecycle can reach DESTROY while the request is
        // still open.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"name\":\"a\"}}").setBodyDelay(300, TimeUnit.MILLISECONDS));
        BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.createDefault(ActivityEvent.CREATE);
        Recorder<Bean> recorder = new Recorder<>();
        RetrofitManager.getInstance().execute(service.get(), lifecycle, recorder);
        lifecycle.onNext(ActivityEvent.DESTROY);
        long end = System.currentTimeMillis() + 600;
        // Waits the full 600 ms, twice the delay, because the check is that nothing more arrives.
        pump(() -> System.currentTimeMillis() > end);
        // Only onStart fired: after DESTROY, neither success nor failure is delivered.
        assertEquals(List.of("start"), recorder.events);
    }

    @Test
    public void rawDataGoesToOnSucceed() throws Exception {
        // Through execute, code 5 would fail; executeRawData hands the whole HttpResult to
        // onSucceed, and the caller reads getCode and isSuccess. The missing data field does not
        // matter on this path.
        server.enqueue(new MockResponse().setBody("{\"code\":5,\"msg\":\"m\"}"));
        Recorder<HttpResult<Bean>> recorder = new Recorder<>();
        RetrofitManager.getInstance().executeRawData(service.get(), recorder);
        pump(recorder, 2);
        assertEquals(List.of("start", "succeed"), recorder.events);
        assertEquals(5, recorder.data.getCode());
        assertTrue(!recorder.data.isSuccess());
    }
}
