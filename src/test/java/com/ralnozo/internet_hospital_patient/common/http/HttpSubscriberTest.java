/*
 * Checks the HTTP layer against a MockWebServer on a free loopback port. TokenClient builds the
 * Retrofit client for IUserService, and HttpSubscriber turns the server's code/desc/data envelope
 * into onSuccess or onFailure. Each test queues one response, subscribes through getUserInfo, then
 * inspects both the recorded request headers and the callbacks logged to calls. The token is set
 * or cleared on the UserManager singleton before the request, because the headers depend on it.
 */
package com.ralnozo.internet_hospital_patient.common.http;

import android.os.Looper;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.repo.IUserService;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TokenClient's headers and HttpSubscriber's handling of the envelope, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class HttpSubscriberTest {

    private MockWebServer server;
    private IUserService service;
    /**
     * Each callback appends one line, "success code nickname" or "failure code desc", so tests can
     * compare them in order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free port. The base URL is then read back from the server.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        service = new TokenClient().createClient(server.url("/").toString()).create(IUserService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each call queues exactly one response, so a test making two calls gets the responses in the
     * same order.
     */
    private void getUserInfo(String body) {
        server.enqueue(new MockResponse().setBody(body));
        service.getUserInfo().subscribe(new HttpSubscriber<ResUserInfoBean>() {
            @Override
            protected void onSuccess(ResUserInfoBean o, int code, String desc) {
                calls.add("success " + code + " " + o.getData().getNickname());
            }

            @Override
            protected void onFailure(int code, String desc) {
                calls.add("failure " + code + " " + desc);
            }
        });
    }

    @Test
    public void sendsPlatformAndTokenAndReadsSuccess() throws Exception {
        // The token is sent as "jwt " followed by the token, next to the "X-Platform: android"
        // header.
        UserManager.get().setToken("abc");
        getUserInfo("{\"code\":200000,\"desc\":\"ok\",\"data\":{\"nickname\":\"张三\"}}");
        RecordedRequest request = server.takeRequest();
        assertEquals("android", request.getHeader("X-Platform"));
        assertEquals("jwt abc", request.getHeader("Authorization"));
        assertEquals("[success 200000 张三]", calls.toString());
    }

    @Test
    public void withoutTokenSendsNoAuthorization() throws Exception {
        // With the account cleared, no Authorization header is sent at all.
        UserManager.get().clearAccount();
        getUserInfo("{\"code\":400100,\"desc\":\"手机号码格式不正确\",\"data\":null}");
        assertNull(server.takeRequest().getHeader("Authorization"));
        assertEquals("[failure 400100 手机号码格式不正确]", calls.toString());
    }

    @Test
    public void shortOrNonTwoCodesFailAndBrokenJsonReportsParseError() {
        // Code 20 fails with the server's own code and desc. A body that is not JSON fails with
        // code -2, which is the second word of the logged line.
        getUserInfo("{\"code\":20,\"desc\":\"short\",\"data\":null}");
        getUserInfo("not json");
        assertEquals("failure 20 short", calls.get(0));
        assertEquals(-2, Integer.parseInt(calls.get(1).split(" ")[1]));
    }

    @Test
    public void forcedLogoutCodeClearsSessionAndOpensLogin() {
        UserManager.get().setToken("abc");
        getUserInfo("{\"code\":500001,\"desc\":\"expired\",\"data\":null}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        assertTrue(UserManager.get().getToken() == null || UserManager.get().getToken().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
