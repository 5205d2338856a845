package app.compat;

public final class StaticLayoutCompat {
    /**
     * Applies fallback-font line spacing to the layout builder.
     */
    public static void setUseLineSpacingFromFallbacks(android.text.StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }
}
