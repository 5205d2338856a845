// Stand-in for the Firebase Remote Config class FirebaseRemoteConfig (com.google.firebase:firebase-config is not served by any registry we can reach).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A small local Remote Config. It has only the members the app calls: {@link #getInstance()},
 * {@link #setConfigSettingsAsync}, {@link #setDefaultsAsync(int)}, {@link #fetchAndActivate()},
 * and the typed getters. It never touches the network.
 *
 * <p>How it behaves:
 * <ul>
 *   <li>{@code setDefaultsAsync(xmlResId)} reads a {@code <defaultsMap><entry><key/><value/></entry>}
 *       XML resource with the Context's {@code Resources.getXml} and replaces the defaults. It does
 *       the work at once and returns a Task that has already completed. If no Context is available
 *       (see below), or the resource cannot be read, the Task fails and the defaults stay as they
 *       were.</li>
 *   <li>{@code fetchAndActivate()} completes at once. It activates the current defaults, with any
 *       values from {@link #setFetchedValuesForTest(Map)} laid over them. Its result is
 *       {@code true} when the active values changed and {@code false} when they were already the
 *       same.</li>
 *   <li>A typed getter returns the active value, else the default, else the static default
 *       ({@code false}, {@code 0L}, {@code 0.0}, {@code ""}). If a value cannot be read as the
 *       requested type, the next source is tried. Booleans accept {@code true/1/yes/y/on} and
 *       {@code false/0/no/n/off}, in any case.</li>
 * </ul>
 *
 * <p>Where the Context comes from: {@code getInstance()} takes no Context. The stand-in uses the
 * default {@link FirebaseApp}'s application context when that app is initialised. Otherwise it
 * uses the Context given to {@link #init(Context)}. The real API has no {@code init}; it exists
 * only in this stand-in, for setups where no FirebaseApp is initialised. This project's manifest
 * does not merge FirebaseInitProvider and has no google-services values, so under Robolectric
 * FirebaseApp is usually not initialised.
 *
 * <p>The state is static: Robolectric keeps static state between the tests of one sandbox.
 * Call {@link #resetForTest()} to start from a clean state.
 */
public class FirebaseRemoteConfig {

    private static final Object LOCK = new Object();

    private static FirebaseRemoteConfig instance;
    private static Context initContext;
    private static Map<String, String> fetchedForTest;

    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile Map<String, String> active = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    /** The one shared instance, created the first time it is needed. */
    public static FirebaseRemoteConfig getInstance() {
        // Unlike the real getInstance(), which throws IllegalStateException when no default
        // FirebaseApp is initialised, this always returns the shared instance.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new FirebaseRemoteConfig();
            }
            return instance;
        }
    }

    /**
     * Stand-in only: the Context that {@link #setDefaultsAsync(int)} uses when no default
     * FirebaseApp is initialised. The application context is kept.
     */
    public static void init(Context context) {
        synchronized (LOCK) {
            if (context == null) {
                initContext = null;
            } else {
                Context app = context.getApplicationContext();
                initContext = app != null ? app : context;
            }
        }
    }

    /**
     * Stand-in only, for tests: the values the next {@link #fetchAndActivate()} treats as fetched
     * from the server. They are laid over the defaults when activated. They stay until they are
     * replaced, or cleared with {@code null}.
     */
    public static void setFetchedValuesForTest(Map<String, String> values) {
        synchronized (LOCK) {
            fetchedForTest = values == null
                    ? null
                    : Collections.unmodifiableMap(new HashMap<>(values));
        }
    }

    /**
     * Stand-in only, for tests: drops the instance, the {@link #init(Context)} Context and the
     * fetched test values.
     */
    public static void resetForTest() {
        synchronized (LOCK) {
            instance = null;
            initContext = null;
            fetchedForTest = null;
        }
    }

    /** Keeps the settings. The stand-in does not fetch, so it uses nothing from them. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the defaults XML resource now and returns a completed Task; see the class comment. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = resolveContext();
        if (context == null) {
            return Tasks.forException(new IllegalStateException(
                    "FirebaseRemoteConfig stand-in has no Context: no default FirebaseApp is"
                            + " initialised and FirebaseRemoteConfig.init(Context) was not called"));
        }
        Map<String, String> parsed;
        try {
            parsed = readDefaults(context, resourceId);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults = Collections.unmodifiableMap(parsed);
        return Tasks.forResult(null);
    }

    /** Activates the defaults and the fetched test values at once; see the class comment. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (LOCK) {
            // The defaults are copied into the active map here, so a change in the defaults alone
            // makes the result true; in the real library the result reports whether newly fetched
            // values were activated, and defaults are kept apart from them.
            Map<String, String> next = new HashMap<>(defaults);
            if (fetchedForTest != null) {
                next.putAll(fetchedForTest);
            }
            boolean changed = !next.equals(active);
            active = Collections.unmodifiableMap(next);
            return Tasks.forResult(changed);
        }
    }

    public boolean getBoolean(String key) {
        Boolean value = parseBoolean(active.get(key));
        if (value == null) {
            value = parseBoolean(defaults.get(key));
        }
        return value != null && value;
    }

    public long getLong(String key) {
        Long value = parseLong(active.get(key));
        if (value == null) {
            value = parseLong(defaults.get(key));
        }
        return value != null ? value : 0L;
    }

    public double getDouble(String key) {
        Double value = parseDouble(active.get(key));
        if (value == null) {
            value = parseDouble(defaults.get(key));
        }
        return value != null ? value : 0.0;
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    private static Context resolveContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialised) {
            synchronized (LOCK) {
                return initContext;
            }
        }
    }

    /**
     * Reads entries of the form {@code <entry><key>k</key><value>v</value></entry>}. An entry
     * without a key is skipped; an entry without a value gets "".
     */
    private static Map<String, String> readDefaults(Context context, int resourceId)
            throws Exception {
        Map<String, String> result = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String key = null;
            String value = null;
            String field = null;
            StringBuilder text = new StringBuilder();
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("entry".equals(name)) {
                        key = null;
                        value = null;
                        field = null;
                    } else if ("key".equals(name) || "value".equals(name)) {
                        field = name;
                        text.setLength(0);
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if (field != null) {
                        text.append(parser.getText());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if ("key".equals(name) && "key".equals(field)) {
                        key = text.toString().trim();
                        field = null;
                    } else if ("value".equals(name) && "value".equals(field)) {
                        value = text.toString();
                        field = null;
                    } else if ("entry".equals(name)) {
                        if (key != null && !key.isEmpty()) {
                            result.put(key, value != null ? value : "");
                        }
                        key = null;
                        value = null;
                    }
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
        return result;
    }

    private static Boolean parseBoolean(String raw) {
        if (raw == null) {
            return null;
        }
        // The real library also accepts "t" as true, and "f" and the empty string as false; here
        // those fall through to the next source.
        switch (raw.trim().toLowerCase(Locale.ROOT)) {
            case "true":
            case "1":
            case "yes":
            case "y":
            case "on":
                return Boolean.TRUE;
            case "false":
            case "0":
            case "no":
            case "n":
            case "off":
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    private static Long parseLong(String raw) {
        if (raw == null) {
            return null;
        }
        try {
            return Long.parseLong(raw.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double parseDouble(String raw) {
        if (raw == null) {
            return null;
        }
        try {
            return Double.parseDouble(raw.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
