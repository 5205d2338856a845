/*
 * Callback contract that hands a ready Activity to its implementer.
 */
package ads.callbacks;

import android.app.Activity;

public interface ActivityListener {

    void onActivityReady(Activity activity);
}
