/*
 * Holder for one static method that does nothing.
 */
package compat.api;

public final class DummyCompat {

    public static void noop() {}
}
