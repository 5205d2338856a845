/*
 * Sets up process-wide state when the app process starts. It fills shared singletons
 * (AppContainer, AppHolder, AdsApplication, UriHelper) with the application, one FirebaseAnalytics
 * instance and the Room database, then starts background work. The analytics instance is created
 * first because AppHolder and AdsApplication read it back from UriHelper. One navigation handler
 * is shared by the scan and export callbacks, which go to Remote Config listeners that run off the
 * main thread once the defaults load and once a fetch activates. Facebook SDK setup and the
 * app-open lifecycle observer come last.
 */
package com.evrovex.codescanner

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import app.ads.AdsApplication
import app.drawing.AppHolder
import app.ads.lifecycle.AppLifecycleTracker as AppOpenAdObserver
import app.callback.ScanActionCallback
import com.evrovex.codescanner.data.room.AppDatabase
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import ads.cooling.ConsentQualityHandler
import ads.cooling.AnalyticsTaskListener
import app.scanner.AppContainer
import app.scanner.LogFloorsAction
import app.scanner.UriHelper
import app.social.ExportAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.navigation.CreateNavigationHandler
import startup.AppInitializer
import app.preferences.AppFirstOpenUtil
import app.preferences.AppInstallReferrerUtil
import java.util.concurrent.Executors

// 應用程式入口
open class AndroidApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)
        // 初始化 Analytics
        UriHelper.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AppContainer.application = this

        // 構建並初始化 Room 資料庫
        val db = Room.databaseBuilder(
            this,
            AppDatabase::class.java,
            "app.db"
        )
            .fallbackToDestructiveMigration()
            .addMigrations(AppContainer.migration1To2, AppContainer.migration2To3)
            .build()

        // Room opens the database file lazily, so storing the built instance does no disk work.
        // Migrations run from version 1 to 2 to 3, and any other version gap wipes and recreates
        // the data because of the destructive fallback.
        AppContainer.database = db

        val firebaseAnalytics = UriHelper.firebaseAnalytics
        val logFloorsAction = LogFloorsAction()
        AppHolder.application = this
        AppHolder.prefsName = "q_"
        AppHolder.firebaseAnalytics = firebaseAnalytics

        // The two coroutines start independently, with no order between them, and onCreate does
        // not wait for either.
        GlobalScope.launch(Dispatchers.IO) {
            AppFirstOpenUtil.appFirstOpen()
        }
        GlobalScope.launch(Dispatchers.IO) {
            AppInstallReferrerUtil.queryInstallReferrer(this@AndroidApplication)
        }

        val navigationHandler = CreateNavigationHandler(logFloorsAction, 2)

        AdsApplication.application = this
        AdsApplication.sharedPrefsName = "q_"
        AdsApplication.limitAdPackageName = "com.evrovex.codescanner"
        AdsApplication.firebaseAnalytics = firebaseAnalytics

        val scanActionCallback = ScanActionCallback(navigationHandler, 1)
        val exportAction = ExportAction(2, navigationHandler, this)

        // 設定 Remote Config：預設值來自 XML 資源，之後抓取並啟用
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 720-second minimum, a fetch made within 12 minutes of the last one is served from
        // the cache.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(720L)
                .build()
        )
        // Defaults and fetch both start at once without waiting for each other. Each listener runs
        // on its own single-thread executor, not on the main thread.
        remoteConfig.setDefaultsAsync(2132082694)
            .addOnCompleteListener(
                Executors.newFixedThreadPool(1),
                ConsentQualityHandler(scanActionCallback, remoteConfig)
            )
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(
                Executors.newFixedThreadPool(1),
                AnalyticsTaskListener(exportAction, remoteConfig)
            )

        // 初始化 Facebook SDK
        FacebookSdk.getApplicationId()
        FacebookSdk.getClientToken()
        // The guard prevents the SDK from being initialised a second time.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(this)
        }
        AdsApplication.fbAppEventsLogger = AppEventsLogger.newLogger(this)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        // App Open 廣告同時監聽 Activity 與 App 前後台
        val appOpenObserver = AppOpenAdObserver()
        // The same observer instance receives both per-activity callbacks and process foreground
        // and background events.
        registerActivityLifecycleCallbacks(appOpenObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenObserver)
    }

}
