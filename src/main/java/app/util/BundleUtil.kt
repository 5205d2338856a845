package app.util

import android.os.Bundle

object BundleUtil {
    /**
     * A Bundle holding one string.
     */
    @JvmStatic
    fun createBundle(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}
