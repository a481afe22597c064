/*
 * Bridges Google Identity sign-in results from Android to a Unity scene. onCreate stores a
 * SignInClient in a static field. When an activity result with request code 2 arrives,
 * onActivityResult reads the credential from the returned intent and builds a JSON payload.
 * notifyUnity logs that payload under the "IAP" tag and passes it to sendUnityMessage, which calls
 * UnityPlayer.UnitySendMessage on the object named by gameObjectName.
 */
package com.solvomex.onestore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import support.CallbackHelper;

public class ChannelUtility extends UnityPlayerActivity {
    /**
     * Read on every notifyUnity call, so reassigning it redirects all later messages to another
     * Unity object.
     */
    public static String gameObjectName = "OneStoreIAP";
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    private List pendingResults = new ArrayList();
    private Map extras = new HashMap();
    /**
     * Static, so each onCreate replaces it with a client built from the newest activity instance.
     */
    private static SignInClient signInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onActivityResult runs, since the result handling reads this client.
        signInClient = Identity.getSignInClient(this);
    }

    /**
     * Returns true only when the reflective invoke completes; each caught exception leads to
     * false.
     */
    boolean sendUnityMessage(String gameObject, String method, String message) {
        try {
            Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            // UnitySendMessage is looked up by reflection so a missing Unity runtime is reported instead of crashing
            unityPlayerClass.getMethod("UnitySendMessage", String.class, String.class, String.class)
                    .invoke(unityPlayerClass, gameObject, method, message);

            return true;
        } catch (ClassNotFoundException e) {
            System.out.println(e.getMessage());
        } catch (NoSuchMethodException e) {
            System.out.println(e.getMessage());
        } catch (IllegalAccessException e) {
            System.out.println(e.getMessage());
        } catch (InvocationTargetException e) {
        }

        // Reached from every catch branch; the InvocationTargetException branch prints nothing
        // first.
        return false;
    }

    public void logMessage(String message) {
        Log.w("IAP", message);
    }

    /**
     * The boolean from sendUnityMessage is not checked, so the log line written first is the only
     * trace of a failed delivery.
     */
    public void notifyUnity(String function, String value) {
        this.logMessage("fun:" + function + ",value:" + value);
        this.sendUnityMessage(gameObjectName, function, value);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is handled by the superclass call alone.
        if (requestCode == 2){
            try {
                // Throws ApiException when the intent carries no usable credential; the catch
                // below reports that to Unity as a failure.
                SignInCredential credential = signInClient.getSignInCredentialFromIntent(data);
                String idToken = credential.getGoogleIdToken();
                if (null != idToken) {
                    this.logMessage("Got ID token.");
                    JSONObject json = new JSONObject();
                    try {
                        json.put("nickname", credential.getDisplayName());
                        json.put("userId", credential.getId());
                        // A success payload looks like {"nickname":"<display
                        // name>","userId":"<id>","result":"Success"}.
                        json.put("result","Success");
                        this.notifyUnity("LoginCallback",json.toString());
                    } catch (JSONException e) {
                        this.logMessage("LoginCallback error：" + e.getMessage());
                    }
                }else {
                    // A missing ID token yields {"nickname":"","userId":"","result":"Fail"}, even
                    // when the credential itself was read.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("nickname", "");
                        json.put("userId", "");
                        json.put("result", "Fail");
                        this.notifyUnity("LoginCallback",json.toString());
                    } catch (JSONException e) {
                        this.logMessage("LoginCallback：" + e.getMessage());
                    }
                    this.logMessage("LoginCallback idToken is null");
                }
            } catch (ApiException e) {
                // Same Fail payload as the null-token branch, so Unity cannot tell the two cases
                // apart; only the log line differs.
                JSONObject json = new JSONObject();
                try {
                    json.put("nickname", "");
                    json.put("userId", "");
                    json.put("result", "Fail");
                    this.notifyUnity("LoginCallback",json.toString());
                } catch (JSONException ee) {
                    this.logMessage("LoginCallback：" + ee.getMessage());
                }
                this.logMessage("LoginCallback error"+e.getMessage());
            }

        }
    }

    private CallbackHelper callbackHelper = new CallbackHelper() {

    };
}
