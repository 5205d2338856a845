/*
 * Reads the stored first-open timestamp from the preferences DataStore and, only when none is
 * stored yet, saves the current time under FirstOpenKeys.FIRST_OPEN and sets the analytics user
 * property first_open_date. FirstOpenDateFlow turns each Preferences snapshot into that key's
 * value, and first() takes just the current snapshot.
 */
package app.preferences

import ads.cooling.formatDateTime
import ads.cooling.formatTime
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.drawing.AppHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

object AppFirstOpenUtil {

	suspend fun appFirstOpen() {
		// A null value means the key was never written, which sends control to the run block that
		// records it.
		FirstOpenDateFlow(PreferencesKeys.dataStore(AppHolder.application).data).first()
				?.run {
					formatDateTime(this)
				}
				?: run {
					val currTimeMillis = System.currentTimeMillis()
					PreferencesKeys.dataStore(AppHolder.application).edit {
						it[FirstOpenKeys.FIRST_OPEN] = currTimeMillis
					}
					AppHolder.firebaseAnalytics.setUserProperty(
							"first_open_date",
							formatTime(currTimeMillis, "yyMMdd"))
					formatDateTime(currTimeMillis)
				}
	}

	/**
	 * 首次使用日期
	Flow<Long?>
	 */
	private class FirstOpenDateFlow(private val source: Flow<Preferences>):Flow<Long?> {
		override suspend fun collect(collector: FlowCollector<Long?>) {
			source.collect(FirstOpenDateCollector(collector))
		}


		private class FirstOpenDateCollector(private val downstream: FlowCollector<Long?>):FlowCollector<Preferences> {
			override suspend fun emit(value: Preferences) {
				downstream.emit(value[FirstOpenKeys.FIRST_OPEN])
			}
		}
	}

}
