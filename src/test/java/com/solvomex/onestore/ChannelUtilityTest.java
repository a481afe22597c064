/*
 * Runs ChannelUtility under Robolectric and reads what reaches Unity from the log, where the
 * UnityPlayer stub writes each message as object, method and text under the tag Unity.
 */
package com.solvomex.onestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilityTest {
    /**
     * Expected failed-login message: empty nickname and userId, result Fail.
     */
    private static final String FAIL = "OneStoreIAP LoginCallback {\"nickname\":\"\",\"userId\":\"\",\"result\":\"Fail\"}";
    private ChannelUtility activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ChannelUtility.class).setup().get();
    }

    private List<String> delivered() {
        // ShadowLog keeps every entry of the test, so each call returns all messages so far.
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).toList();
    }

    private List<String> signIn(int requestCode, Intent data) {
        Intent request = new Intent("sign-in");
        activity.startActivityForResult(request, requestCode);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        return delivered();
    }

    @Test
    public void notifyUnityLogsAndDelivers() {
        activity.notifyUnity("OnPrice", "1.99");

        assertEquals(List.of("OneStoreIAP OnPrice 1.99"), delivered());
        assertTrue(ShadowLog.getLogsForTag("IAP").stream().anyMatch(log -> log.msg.equals("fun:OnPrice,value:1.99")));
    }

    @Test
    public void signInResultReachesLoginCallback() {
        Intent data = new Intent().putExtra("id", "u1").putExtra("displayName", "Ann");
        // With no googleIdToken extra, even an id gives Fail.
        assertEquals(List.of(FAIL), signIn(2, data));

        data.putExtra("googleIdToken", "token");
        assertEquals("OneStoreIAP LoginCallback {\"nickname\":\"Ann\",\"userId\":\"u1\",\"result\":\"Success\"}",
                signIn(2, data).get(1));

        // With no id, the SignInClient stub throws, and the third message must still be Fail.
        assertEquals(List.of(FAIL), signIn(2, new Intent()).subList(2, 3));

        // Request code 3 adds no message, so the count stays at three.
        assertEquals(3, signIn(3, data).size());
    }
}
