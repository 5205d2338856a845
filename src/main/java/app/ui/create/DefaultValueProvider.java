package app.ui.create;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * Supplies initial state holders for remembered state. Indexes 0 to 2 start at false, and any
 * other index starts at the current default Locale.
 */
public final class DefaultValueProvider implements Function0 {
    public final int index;

    public DefaultValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Boolean flag1 = Boolean.FALSE;
                T0.r1_2 policy1 = T0.r1_2.a;
                return B2.g_2.w(flag1, policy1);
            case 1:
                Boolean flag2 = Boolean.FALSE;
                T0.r1_2 policy2 = T0.r1_2.a;
                return B2.g_2.w(flag2, policy2);
            case 2:
                Boolean flag3 = Boolean.FALSE;
                T0.r1_2 policy3 = T0.r1_2.a;
                return B2.g_2.w(flag3, policy3);
            default:
                // The locale is read each time invoke runs, not once when the provider is built.
                Locale locale = Locale.getDefault();
                T0.r1_2 policy4 = T0.r1_2.a;
                return B2.g_2.w(locale, policy4);
        }
    }
}
