// Stand-in for Google Play services' ApiException, thrown by the sign-in stand-in.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
