// Stand-in for the User Messaging Platform class ConsentInformation (com.google.android.ump:user-messaging-platform), because no registry we reach serves it.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The user's consent state. In this stand-in an update completes, on the main looper, with consent
 * obtained and no form to show, unless a test asks otherwise through {@link StubControl}.
 */
public class ConsentInformation {

    /** The consent status values of the real SDK. */
    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    /** Whether the app must offer a privacy options entry point. */
    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED,
        UNKNOWN
    }

    /** Told when an update has completed. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when an update has failed. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /**
     * Held only in memory and UNKNOWN at the start of each process; the real SDK keeps the last
     * status across launches.
     */
    private volatile int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            final OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        final FormError error = StubControl.takeNextUpdateError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                onFailure.onConsentInfoUpdateFailure(error);
                return;
            }
            // An update never gives NOT_REQUIRED here, so canRequestAds turns true only once
            // consent is OBTAINED; the real SDK gives NOT_REQUIRED where no consent is needed.
            consentStatus = StubControl.consentRequired ? ConsentStatus.REQUIRED : ConsentStatus.OBTAINED;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentStatus == ConsentStatus.REQUIRED;
    }

    /** Called when the stand-in's form has been shown. */
    void obtain() {
        consentStatus = ConsentStatus.OBTAINED;
    }

    /** REQUIRED when a test asks for it through {@link StubControl}, else NOT_REQUIRED. */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return StubControl.privacyOptionsRequired ? PrivacyOptionsRequirementStatus.REQUIRED
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED;
    }
}
