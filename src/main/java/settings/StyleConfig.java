/*
 * Holds three final settings (a primary style, a view model and a listener) and offers a Builder
 * whose copyOf fills its mutable fields from an existing config.
 */
package settings;

import app.bridge2.OnPaidEventListener2;

public final class StyleConfig {
    public final PrimaryStyle primary;
    public final ScanHomeViewModel secondary;
    public final OnPaidEventListener2 fallback;

    public StyleConfig(PrimaryStyle primary, ScanHomeViewModel scanHomeViewModel, OnPaidEventListener2 onPaidEventListener2) {
        this.primary = primary;
        this.secondary = scanHomeViewModel;
        this.fallback = onPaidEventListener2;
    }

    public static final class Builder {
        public PrimaryStyle primary;
        public ScanHomeViewModel secondary;
        public OnPaidEventListener2 fallback;

        /**
         * Copies references only, so the config and the builder share the same objects.
         */
        public static Builder copyOf(StyleConfig styleConfig) {
            Builder builder = new Builder();
            builder.primary = styleConfig.primary;
            builder.secondary = styleConfig.secondary;
            builder.fallback = styleConfig.fallback;
            return builder;
        }
    }
}
