package app.preferences

import androidx.datastore.preferences.core.longPreferencesKey

/**
 * 首次使用
 */
object FirstOpenKeys {
	/**
	 * 使用的日期
	 */
	val FIRST_OPEN = longPreferencesKey("ds_key_app_first_open")
}
