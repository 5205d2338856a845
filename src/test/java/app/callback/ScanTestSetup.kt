/*
 * Prepares a Robolectric test for the app's screens. start fills the app-wide holders and Remote
 * Config, makes sure ML Kit has its context, and installs a fresh in-memory Room database in
 * AppContainer. forgetTheStores rewinds AppContainer's lazies so they are rebuilt on whatever
 * database is current, and screen tests call it again after each test. The other helpers read the
 * scanned codes back, draw a QR code into a PNG, and poll the main looper until a condition holds.
 */
package app.callback

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ads.AdsApplication
import app.drawing.AppHolder
import app.entity.CodeScannedEntity
import app.scanner.AppContainer
import app.scanner.LocalStoreFactory
import app.scanner.RelationStoreFactory
import app.scanner.StoreFactory
import app.scanner.UriHelper
import app.scanner.ValueFactory
import app.store.CodeScannedStore
import com.evrovex.codescanner.R
import com.evrovex.codescanner.data.room.AppDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Robolectric
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The app's holders, Remote Config and an in-memory database, as the screen tests need them. */
object ScanTestSetup {
    fun start(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AdsApplication.application = app
        AdsApplication.limitAdPackageName = app.packageName
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        AppHolder.application = app
        UriHelper.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        FirebaseRemoteConfig.init(app)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Runs the work the calls above posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
        // ML Kit's images need its context, which the platform's content provider sets up.
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            // This runs only when getInstance fails, so a context that is already in place is left
            // alone.
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "${app.packageName}.mlkitinitprovider")
        }
        // The lazies are rewound first, so the first store used after start is built on the
        // database assigned below.
        forgetTheStores()
        // Room rejects queries on the main thread by default. Robolectric runs the test there, and
        // the tests call the DAOs through runBlocking.
        AppContainer.database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        return app
    }

    /** AppContainer's store lazies and the batch repository keep the first database they see: back to unread. */
    fun forgetTheStores() {
        // Builds the scanned store from AppContainer.getDatabase() at call time, so it follows the
        // database that start swaps in.
        val scanned: () -> CodeScannedStore = { CodeScannedStore(AppContainer.getDatabase().codeScannedDao()) }
        for ((lazy, factory) in listOf(AppContainer.lazyCodeCreatedStore to ValueFactory(0), AppContainer.lazyRepository to StoreFactory(0), AppContainer.lazyUseCase to RelationStoreFactory(0), AppContainer.lazyConfig to scanned, AppContainer.lazyLocalStore to LocalStoreFactory())) {
            // Puts each factory back as the lazy's initializer and resets its stored value to the
            // not-yet-computed marker, so the next read of value runs the factory again.
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, factory)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
        AppContainer.serviceInstance = null
    }

    fun stored(): List<CodeScannedEntity> = runBlocking { AppContainer.lazyConfig.value.observeItems().first() }

    fun qrImage(dir: File, text: String): File {
        // In the ZXing matrix a true entry is a dark module, which is painted black below.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The file is named after the text's hash, so the same text always maps to the same file
        // in dir.
        return File(dir, "${text.hashCode()}.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Decoding and the database run on their own threads: let the main looper run until [done]. */
    fun waitFor(done: () -> Boolean) {
        // Polls every 10 ms for up to ten seconds, running the main looper's queued work each
        // round. A condition that is still false at the end fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
