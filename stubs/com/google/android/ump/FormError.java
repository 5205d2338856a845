// Stand-in for the User Messaging Platform class FormError (com.google.android.ump:user-messaging-platform), because no registry we reach serves it.
package com.google.android.ump;

/** An error of a consent update or form. */
public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
