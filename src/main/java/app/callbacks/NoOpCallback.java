/*
 * Response callback that discards every response it receives.
 */
package app.callbacks;

public final class NoOpCallback implements com.facebook.f_2.b {
    @Override
    public final void a(final com.facebook.j_2 r) {
    }
}
