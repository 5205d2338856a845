// Stand-in for the User Messaging Platform interface ConsentForm (com.google.android.ump:user-messaging-platform), because no registry we reach serves it.
package com.google.android.ump;

/** A consent form; only its dismissed listener is used. */
public interface ConsentForm {

    /** Told when the form is dismissed; formError is null on a normal dismissal. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
