// Part of the stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform is not served by any registry we reach); the real SDK has no class of this name: it is the stand-in's test switch.
package com.google.android.ump;

/**
 * Test control for the User Messaging Platform stand-in. By default an update completes with
 * consent obtained and no form. A test may ask for a failed update, or for consent that is
 * required: then the update leaves the status REQUIRED with a form available, and showing the
 * form obtains consent and reports a normal dismissal.
 */
public final class StubControl {

    /** When non-null, the next update fails with this error; the update resets it to null. */
    public static volatile FormError nextUpdateError;

    /** When true, an update leaves consent required, with a form to show. */
    public static volatile boolean consentRequired;

    /** When true, the consent information reports privacy options as required. */
    public static volatile boolean privacyOptionsRequired;
    /** How many times a consent form was shown. */
    public static volatile int formsShown;

    private StubControl() {
    }

    static synchronized FormError takeNextUpdateError() {
        FormError error = nextUpdateError;
        nextUpdateError = null;
        return error;
    }
}
