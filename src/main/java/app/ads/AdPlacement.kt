/*
 * Each placement points to a bundled unit id resource. The enum name also builds the remote keys,
 * as in "<placement>_<tier>", so renaming an entry changes which remote values it reads.
 */
package app.ads

import com.evrovex.codescanner.R

/**
 * Where an ad shows. placementId is the bundled unit id used when the remote config gives none.
 */
enum class AdPlacement(val placementId: Int) {
    ADMOB_APP_OPEN(R.string.admob_app_open),
    ADMOB_NATIVE_APP_EXIT(R.string.admob_native_app_exit),
    ADMOB_BANNER_MAIN_BOTTOM(R.string.admob_banner_main_bottom),
    /**
     * The manual banner falls back to the same bundled unit as the main bottom banner.
     */
    ADMOB_BANNER_MAIN_BOTTOM_MANUAL(R.string.admob_banner_main_bottom),
    /**
     * From here down, all interstitials share one bundled unit; only remote values under their own
     * names can tell them apart.
     */
    ADMOB_INTERSTITIAL_HOME_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_SCAN_HOME_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_SCAN_HISTORY_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_SCAN_RESULT_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_CREATE_HOME_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_CREATE_PROCESS_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_CREATE_RESULT_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_CREATE_HISTORY_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_CREATE_BEAUTIFY_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_CREATE_SECURITY_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_BATCH_SCAN_RESULT_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_FOLDER_X_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_BATCH_CREATE_RESULT_SCREEN(R.string.admob_interstitial),
    ADMOB_INTERSTITIAL_GUIDE_SCREEN(R.string.admob_interstitial)
}
