// Stand-in for the Google Mobile Ads API class AdActivity, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * The activity that full-screen ads are shown in. The stand-in's full-screen ads report their
 * events without starting it; the app only checks whether the current activity is one.
 */
public class AdActivity extends Activity {
}
