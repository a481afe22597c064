// Stand-in for Google sign-in's SignInCredential: the account a sign-in result carries.
package com.google.android.gms.auth.api.identity;

/**
 * Lacks the given and family name, password, phone and picture getters of the Play services class.
 */
public class SignInCredential {
    private final String id;
    private final String displayName;
    private final String googleIdToken;

    public SignInCredential(String id, String displayName, String googleIdToken) {
        this.id = id;
        this.displayName = displayName;
        this.googleIdToken = googleIdToken;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
