// Stand-in for the User Messaging Platform class UserMessagingPlatform (com.google.android.ump:user-messaging-platform), because no registry we reach serves it.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point of the consent SDK. */
public class UserMessagingPlatform {

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /**
     * When consent is required, the stand-in's form counts as shown and obtains consent; either way
     * the listener is told, on the main looper, of a normal dismissal.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            final ConsentForm.OnConsentFormDismissedListener listener) {
        final ConsentInformation information = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (information.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                StubControl.formsShown++;
                information.obtain();
            }
            listener.onConsentFormDismissed(null);
        });
    }

    /** The stand-in's privacy options form counts as shown and tells the listener, on the main looper, of a normal dismissal. */
    public static void showPrivacyOptionsForm(Activity activity,
            final ConsentForm.OnConsentFormDismissedListener listener) {
        // No form appears and the consent status stays as it was; the real SDK shows a form in
        // which the user may change their choices.
        new Handler(Looper.getMainLooper()).post(() -> {
            StubControl.formsShown++;
            listener.onConsentFormDismissed(null);
        });
    }
}
