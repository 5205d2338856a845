package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * 安装Referrer
 */
object ReferrerKeys {
	/**
	 * 是否已经查询过
	 */
	val HAD_QUERY_INSTALL_REFERRER = booleanPreferencesKey("ds_key_had_query_install_referrer")

	/**
	 * 安装源
	 */
	val INSTALLER = stringPreferencesKey("ds_key_installer")
	/**
	 * 统计来源
	 */
	val UTM_SOURCE = stringPreferencesKey("ds_key_utm_source")
}
