// Stand-in for Google sign-in's Identity: hands out the sign-in client stand-in.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public class Identity {
    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient();
    }
}
