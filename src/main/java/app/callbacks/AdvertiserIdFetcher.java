/*
 * Works through a chain of guards, then sends a request carrying the advertiser id and asks for
 * the auto_event_setup_enabled field. The returned flag and the start time captured at
 * construction are written into the shared o_2.g holder, and that holder is passed to o_2.a.l. The
 * chain stops at the first unmet condition: the o_2.f check, settings with a set f flag, a
 * non-null advertiser id, and a non-null response JSON. Any throwable is handed to ErrorReporter.
 */
package app.callbacks;

import errors.ErrorReporter;

import android.os.Bundle;

import org.json.JSONObject;

public final class AdvertiserIdFetcher implements Runnable {
    public final long startTime;

    public AdvertiserIdFetcher(final long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        final var capturedStartTime = this.startTime;
        // Returning here also skips the reset of o_2.c at the end of the method.
        if (ErrorReporter.isDisabled(com.facebook.o_2.class)) {
            return;
        }
        try {
            if (com.facebook.o_2.f.a()) {
                final com.facebook.internal.h_2 h = com.facebook.internal.i_2.k(com.facebook.e_2.b(), false);
                // Null settings, or settings whose f flag is false, go straight to the reset
                // below.
                if (h != null && h.f) {
                    String advertiserId = null;
                    final com.facebook.internal.a_2 adId = com.facebook.internal.a_2.a_3.a(com.facebook.e_2.a());
                    // A null id object and an id object returning null both leave advertiserId
                    // null, which ends the work.
                    if (adId != null && adId.a() != null)
                        advertiserId = adId.a();
                    if (advertiserId != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("advertiser_id", advertiserId);
                        bundle.putString("fields", "auto_event_setup_enabled");
                        final com.facebook.f_2 request = com.facebook.f_2.c_2.g(null, "app", null);
                        request.d = bundle;
                        // The request is run through c(), and the b_4 JSON of its result is read;
                        // if that JSON is null the holder keeps its old values.
                        final JSONObject automaticLoggingSettings = request.c().b_4;
                        if (automaticLoggingSettings != null) {
                            final com.facebook.o_2.a_2 associator = com.facebook.o_2.g;
                            // If the key is absent, the flag defaults to false.
                            final boolean newEnabled =
                                    automaticLoggingSettings.optBoolean("auto_event_setup_enabled", false);
                            associator.c = newEnabled;
                            associator.d = capturedStartTime;
                            com.facebook.o_2.a.l(associator);
                        }
                    }
                }
            }
            // Runs on every non-throwing path past the guard, including those where nothing was
            // fetched; a throwable skips it.
            com.facebook.o_2.c.set(false);
        } catch (final Throwable type) {
            ErrorReporter.report(com.facebook.o_2.class, type);
        }
    }
}
