// Stand-in for Google sign-in's SignInClient: the sign-in service is not rebuilt here. The result
// intent carries the credential as the extras "id", "displayName" and "googleIdToken".
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;

public class SignInClient {
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        if (data == null || !data.hasExtra("id")) {
            throw new ApiException("no credential in the result");
        }
        return new SignInCredential(data.getStringExtra("id"), data.getStringExtra("displayName"),
                data.getStringExtra("googleIdToken"));
    }
}
