package locale;

/**
 * Marker interface for the locale types; Placeholder implements it. It has no members.
 */
public interface Localized {
}
