/*
 * Does one of two jobs, chosen by the constructor. The four-state constructor (classId 0) rebuilds
 * Wi-Fi QR text from the SSID, security type and password states into an output state, escaping
 * each value through escapeWifi. The scope-and-Activity constructor (classId 1) logs a light-theme
 * selection, launches ThemeLightAction in the given scope and sets the mode state to false. The
 * extra and target fields change meaning with the constructor, and each branch casts them to the
 * types its constructor stored.
 */
package app.social;

import androidx.compose.runtime.MutableState;

import android.app.Activity;

import app.consent.ConsentSettingsKt;
import app.consent.ThemeLightAction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ads2.ThemeAnalytics;
import app.ads2.ThemeMode;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class WifiQrUpdater implements Function0 {
    public final int classId;
    public final Object extra;
    public final MutableState inputState;
    public final Object target;
    public final MutableState modeState;

    /**
     * Sets classId 1. Here extra is the CoroutineScope and target is the Activity.
     */
    public WifiQrUpdater(final CoroutineScope extra, final MutableState inputState, final MutableState modeState, final Activity target) {
        this.classId = 1;
        this.extra = extra;
        this.inputState = inputState;
        this.target = target;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                final MutableState state = this.inputState;
                ThemeAnalytics.INSTANCE.logThemeSelected(ThemeMode.LIGHT, ConsentSettingsKt.readFlag(state));
                // launch returns without waiting, so modeState is set to false before
                // ThemeLightAction finishes.
                BuildersKt.launch((CoroutineScope)this.extra, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeLightAction((Activity)this.target, state, null));
                this.modeState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 0: {
                // ssid in inputState, security in modeState, password in extra, output in target
                final MutableState output = (MutableState)this.target;
                // A blank SSID clears the output regardless of the security type or password.
                if (!StringsKt.isBlank((CharSequence)this.inputState.getValue())) {
                    // Enum constants are singletons, so the reference comparison with NONE is
                    // enough. The NONE branch leaves out both the type and the password.
                    if (this.modeState.getValue() != SecurityType.NONE) {
                        final MutableState password = (MutableState)this.extra;
                        // For a secured type, a blank password clears the output rather than
                        // writing a partial string.
                        if (!StringsKt.isBlank((CharSequence)password.getValue())) {
                            final StringBuilder sb = new StringBuilder("WIFI:T:");
                            final StringBuilder sb2 = sb;
                            final String s = ((SecurityType)this.modeState.getValue()).name();
                            final StringBuilder i$iv = sb2;
                            final String s2 = s;
                            final StringBuilder append = i$iv.append(s2).append(";S:");
                            final MutableState ssid = this.inputState;
                            final StringBuilder sb3 = append;
                            final Object value = ssid.getValue();
                            final StringBuilder j$iv = sb3;
                            final Object value2 = value;
                            final StringBuilder append2 = j$iv.append(escapeWifi(value2)).append(";P:");
                            final StringBuilder sb4 = append2;
                            final Object value3 = password.getValue();
                            final StringBuilder k$iv = sb4;
                            final Object value4 = value3;
                            // Produces, for example, "WIFI:T:WPA;S:Home;P:secret;;". The security
                            // type is written as the enum name, and special characters in the values are escaped.
                            output.setValue(k$iv.append(escapeWifi(value4)).append(";;").toString());
                        }
                        else {
                            output.setValue("");
                        }
                    }
                    else {
                        // With NONE the text is WIFI:S:, then the escaped SSID, then ";;". For
                        // example, SSID "Cafe" gives WIFI:S:Cafe;;.
                        final StringBuilder sb5 = new StringBuilder("WIFI:S:");
                        final StringBuilder sb6 = sb5;
                        final Object value5 = this.inputState.getValue();
                        final StringBuilder l$iv = sb6;
                        final Object value6 = value5;
                        output.setValue(l$iv.append(escapeWifi(value6)).append(";;").toString());
                    }
                }
                else {
                    output.setValue("");
                }
                return Unit.INSTANCE;
            }
        }
    }

    public WifiQrUpdater(final MutableState inputState, final MutableState modeState, final MutableState extra, final MutableState target) {
        this.classId = 0;
        this.inputState = inputState;
        this.modeState = modeState;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Puts a backslash before each backslash, semicolon, comma, colon and double quote, so a value
     * cannot end its field early. For example, SSID "My:Net" becomes My\:Net, and password "a;b"
     * becomes a\;b.
     */
    private static String escapeWifi(final Object value) {
        // A null state value becomes the text "null" through String.valueOf.
        final String s = String.valueOf(value);
        // The starting capacity is the unescaped length, and the builder grows when characters are
        // escaped.
        final StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                out.append('\\');
            }
            out.append(c);
        }
        return out.toString();
    }
}
