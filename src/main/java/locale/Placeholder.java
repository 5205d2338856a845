/*
 * An empty class that exists only to implement Localized.
 */
package locale;

public final class Placeholder implements Localized {
}
