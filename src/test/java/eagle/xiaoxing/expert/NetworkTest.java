/*
 * Exercises the app's request layer against the backend that AppHost serves: sending a phone code,
 * verifying it into a user token, and reading the account with that token. Each request is
 * enqueued through ApiClient with an anonymous MzRequestCallback that overrides only the hook the
 * test expects. The result goes into a one-element array so the lambda passed to host.until can
 * see it. The private sendCode and login helpers are shared by both tests, and login needs
 * sendCode first because verification reads AppHost.server.lastSmsCode().
 */
package eagle.xiaoxing.expert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.user.AccountInfo;
import eagle.xiaoxing.expert.entity.user.UserInfo;
import eagle.xiaoxing.expert.entity.user.VerifyCodeInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's network layer (ApiRequester, MzService, MzRequestCallback) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetworkTest {
    /**
     * Both tests use one phone, so logging it in twice in wrongCodeAndStaleToken is what leaves
     * the first token replaced.
     */
    private static final String PHONE = "13800000003";
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /** Phone code, login with it (as SignStartActivity does), then the account read with the returned token. */
    @Test
    public void phoneLoginThenAccountWithToken() {
        UserInfo user = login(PHONE);
        assertTrue(user.getUsertoken().length() > 0);
        // The account read is made with the token held in the app's user data, so it must be set
        // before getUserHome is enqueued.
        MzApplication.getUserData().setToken(user.getUsertoken());
        // A one-element array, because an anonymous class or lambda cannot assign a local; null
        // means no data has arrived yet.
        AccountInfo[] account = new AccountInfo[1];
        ApiClient.getService().getUserHome().enqueue(new MzRequestCallback<AccountInfo>() {
            @Override
            public void onDataReceived(AccountInfo data) {
                account[0] = data;
            }
        });
        // account[0] is read only after host.until reports it filled, since the callback arrives
        // asynchronously.
        assertTrue(host.until(() -> account[0] != null));
        assertEquals("m2", account[0].getMid());
        assertEquals(1, account[0].getState());
    }

    /** A wrong code is retcode 3: onCustomError gets the server's message; a replaced token is retcode 2. */
    @Test
    public void wrongCodeAndStaleToken() {
        sendCode(PHONE);
        String[] error = new String[1];
        // Prefixing "x" makes the submitted code differ from the one just sent, whatever its
        // digits, so verification must fail.
        ApiClient.getApiRequester().verifyPhoneCode("86", PHONE, "x" + AppHost.server.lastSmsCode())
                .enqueue(new MzRequestCallback<UserInfo>() {
                    @Override
                    public void onCustomError(String message) {
                        error[0] = message;
                    }
                });
        assertTrue(host.until(() -> error[0] != null));
        // The text checked here is the server's message, handed through unchanged by
        // onCustomError.
        assertEquals("验证码错误", error[0]);

        String stale = login(PHONE).getUsertoken();
        // This second login replaces the first token, so reinstalling the first one below makes
        // the request use a token the server no longer accepts.
        login(PHONE);
        MzApplication.getUserData().setToken(stale);
        boolean[] expired = new boolean[1];
        ApiClient.getService().getUserHome().enqueue(new MzRequestCallback<AccountInfo>() {
            @Override
            public void onLoginExpired() {
                expired[0] = true;
            }
        });
        // Only onLoginExpired is overridden, so the test passes only if the retcode 2 reply is
        // routed to that hook.
        assertTrue(host.until(() -> expired[0]));
    }

    private void sendCode(String phone) {
        boolean[] sent = new boolean[1];
        ApiClient.getApiRequester().sendSmsCode("86", phone).enqueue(new MzRequestCallback<VerifyCodeInfo>() {
            @Override
            public void onFinished(boolean success) {
                // sent stays false on failure, so the following until can only succeed on a
                // successful send.
                sent[0] = success;
            }
        });
        assertTrue(host.until(() -> sent[0]));
    }

    private UserInfo login(String phone) {
        // The code must be sent first, since lastSmsCode() is read as the code to submit.
        sendCode(phone);
        UserInfo[] user = new UserInfo[1];
        ApiClient.getApiRequester().verifyPhoneCode("86", phone, AppHost.server.lastSmsCode())
                .enqueue(new MzRequestCallback<UserInfo>() {
                    @Override
                    public void onDataReceived(UserInfo data) {
                        user[0] = data;
                    }
                });
        assertTrue(host.until(() -> user[0] != null));
        return user[0];
    }
}
