// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): FormError.
package com.google.android.ump;

public class FormError {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
