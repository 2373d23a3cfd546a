/*
 * Sends a login request through the app's request class to a stubbed server and checks which
 * callback receives the result. The login helper writes the outcome into the shared fields info,
 * failure and ended, then blocks until ended is set, so each test's assertions see the finished
 * request. setUp starts the stub server before every test.
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lc.card.conn.LoginNewAsyPost;
import com.zcx.helper.http.AsyCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request framework through a request class of the app: fields sent, parser result or failure reported. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * JUnit creates a new instance for each test, so these fields start as null and false every
     * time.
     */
    private LoginNewAsyPost.LoginInfo info;
    private String failure;
    private boolean ended;

    @Before
    public void setUp() {
        Stub.server();
    }

    private void login(String phone, String password) {
        new LoginNewAsyPost(phone, password, "", "", "", "1", "", new AsyCallBack<LoginNewAsyPost.LoginInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object data, LoginNewAsyPost.LoginInfo i) {
                info = i;
            }

            @Override
            public void onFail(String toast, int type) {
                failure = toast;
            }

            @Override
            public void onEnd(String toast, int type) {
                ended = true;
            }
        }).execute();
        // Without this wait the assertions would read the fields before the callbacks had run.
        Stub.idleUntil(() -> ended);
    }

    @Test
    public void storedMemberLogsInAndGetsToken() {
        login("13800000001", "123456");
        assertEquals("1", info.getMemberId());
        assertEquals("张明", info.getMemberName());
        // For member "1" the token is expected to end in ":1".
        assertEquals(true, info.getToken().endsWith(":1"));
        assertNull(failure);
    }

    @Test
    public void wrongPasswordReachesOnFailWithServerMessage() {
        login("13800000001", "wrong");
        assertNull(info);
        assertEquals("账号或密码错误", failure);
    }

    @Test
    public void unreachableServerReachesOnFail() {
        // With the server stopped the request fails, so this test only checks that some failure
        // message arrives, not its text.
        Stub.stopServer();
        login("13800000001", "123456");
        assertNull(info);
        assertEquals(true, failure != null);
    }
}
