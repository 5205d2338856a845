/*
 * Queries the Play install referrer once per install and stores the result in the preferences
 * DataStore. HadReferrerFlow reads the HAD_QUERY_INSTALL_REFERRER flag, and when it is true
 * nothing else runs. Otherwise a client connects on the main dispatcher. On an OK setup response
 * the details are read on the IO dispatcher, turned into analytics user properties and an event,
 * and saved together with the flag. A failure while reading is reported to Crashlytics and as an
 * analytics event instead, and the flag stays unset.
 */
package app.preferences

import ads.cooling.formatSeconds
import ads.cooling.getInstallerName
import android.os.Bundle
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.drawing.AppHolder
import app.drawing.normalizeUtmSource
import app.ui.Crashlytics
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.evrovex.codescanner.AndroidApplication
import com.evrovex.codescanner.R
import app.ads.AnalyticsEvents
import java.io.IOException
import java.net.URLDecoder
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object AppInstallReferrerUtil {

	suspend fun queryInstallReferrer(application: AndroidApplication) {
		// A read error counts as not yet queried, so the query still runs.
		val hadQueried = try {
			HadReferrerFlow(PreferencesKeys.dataStore(AppHolder.application).data).first()
		} catch (e: IOException) {
			e.printStackTrace()
			false
		}
		if (hadQueried) return

		GlobalScope.launch (Dispatchers.Main){
			with(InstallReferrerClient.newBuilder(application).build()) {
				startConnection(object : InstallReferrerStateListener {
					override fun onInstallReferrerSetupFinished(responseCode: Int) {
						AppHolder
								.firebaseAnalytics
								.logEvent(
										AnalyticsEvents.INSTALL_REFERRER_SETUP_FINISHED,
										Bundle()
												.apply {
													putInt("param1",responseCode)
												}
								)
						// On any other response code no details are read and the flag is not
						// written, so the next call tries again.
						if(responseCode != InstallReferrerClient.InstallReferrerResponse.OK)return
						GlobalScope.launch (Dispatchers.IO){
							// Filled entry by entry, so if a later step throws, Crashlytics
							// receives whatever was gathered up to that point.
							@Suppress("BlockingMethodInNonBlockingContext")
							val referrerDetails = HashMap<String,String>()
							try {
								val response = installReferrer
								val referrerUrl = response.installReferrer
								val referrerClickTime = response.referrerClickTimestampSeconds
								val appInstallTime = response.installBeginTimestampSeconds
								referrerDetails["installReferrer"] = referrerUrl
								referrerDetails["referrerClickTime"] = referrerClickTime.toString()
								referrerDetails["installBeginTime"] = appInstallTime.toString()

								val decodeReferrerUrl = URLDecoder.decode(referrerUrl,"UTF-8")
								val utmSource = AppHolder.parseReferrerParams(decodeReferrerUrl).normalizeUtmSource()
								AppHolder.firebaseAnalytics.setUserProperty("utm_source",utmSource)
								val installer = getInstallerName(application)
								AppHolder.firebaseAnalytics.setUserProperty("installer",installer)
								// Seconds from referrer click to install begin, or a negative
								// marker. A click at 1000 and an install at 1060 give 60. No click
								// time and no install time give -1. No click time but an install
								// time gives -2.
								val diffClickAndInstall = run {
									val hadClickTime = referrerClickTime != 0L
									val noInstallTime = appInstallTime == 0L
									when {
										hadClickTime ->{
											AppHolder.firebaseAnalytics.setUserProperty(
													"referrer_click_date",
													formatSeconds(referrerClickTime, "yyMMdd"))
											appInstallTime - referrerClickTime
										}
										noInstallTime ->{
											AppHolder.firebaseAnalytics.setUserProperty(
													"referrer_click_date",
													"000000")
											-1L
										}
										else ->{
											AppHolder.firebaseAnalytics.setUserProperty(
													"referrer_click_date",
													formatSeconds(appInstallTime, "yyyyMMdd"))
											-2L
										}
									}

								}
								val referrerStr = AppHolder.extractReferrerValue(decodeReferrerUrl, application.getString(R.string.google_ppc_referrer_str_prefix))
								AppHolder.firebaseAnalytics.logEvent(
										AnalyticsEvents.INSTALL_REFERRER_DETAILS,
										Bundle()
												.apply {
													putString("param1",referrerStr)
													// Joins click presence, the difference, installer
													// and source with underscores, for example true_60_
													// followed by the installer and the source.
													putString("param2","${referrerClickTime != 0L}_${diffClickAndInstall}_${installer}_$utmSource")
													putString("param3",installer)
													putString("param4",utmSource)
												})
								// Written only after every step above succeeded, so the early
								// return in later calls happens only after a full query.
								PreferencesKeys.dataStore(AppHolder.application).edit {
									it[ReferrerKeys.HAD_QUERY_INSTALL_REFERRER] = true
									it[ReferrerKeys.INSTALLER] = installer
									it[ReferrerKeys.UTM_SOURCE] = utmSource
								}
							} catch (e: Exception) {
								e.toString()
								Crashlytics.instance().recordError(e,referrerDetails)
								val errorMsg = e.message ?: "blank"
								AppHolder
										.firebaseAnalytics
										.logEvent(
												AnalyticsEvents.INSTALL_REFERRER_ERROR,
												Bundle()
														.apply {
															// Keeps at most the first 100 characters: a
															// 250-character message is cut to 100, and a shorter
															// one is kept whole.
															putString("param1",errorMsg.substring(startIndex = 0, endIndex = min(errorMsg.length, 100)))
														}
										)
							} finally {
								// Runs after success and after a caught error alike, closing the
								// client connection.
								endConnection()
							}
						}
					}

					override fun onInstallReferrerServiceDisconnected() {
					}
				})
			}
		}
	}

	/**
	 * 是否已经查询过
	Flow<Boolean>
	 */
	private class HadReferrerFlow(private val source: Flow<Preferences>):Flow<Boolean> {
		override suspend fun collect(collector: FlowCollector<Boolean>) {
			source.collect(HadReferrerFlowCollector(collector))
		}


		private class HadReferrerFlowCollector(private val downstream: FlowCollector<Boolean>):FlowCollector<Preferences> {
			override suspend fun emit(value: Preferences) {
				// A missing key reads as false, meaning not yet queried.
				downstream.emit(value[ReferrerKeys.HAD_QUERY_INSTALL_REFERRER] ?: false)
			}
		}
	}
}
