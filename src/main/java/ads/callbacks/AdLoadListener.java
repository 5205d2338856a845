/*
 * Callback contract signalled once an ad has finished loading.
 */
package ads.callbacks;

public interface AdLoadListener {

    void onAdLoaded();
}
