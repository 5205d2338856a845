package app.ui.create

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ads.AdsApplication
import app.drawing.AppHolder
import app.entity.CodeCreatedEntity
import app.scanner.AppContainer
import app.scanner.StoreFactory
import app.scanner.ValueFactory
import app.store.CodeCreatedStore
import com.evrovex.codescanner.R
import com.evrovex.codescanner.data.room.AppDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The beautify editor: choosing the transparent background and saving writes the style, with the
 * lowered alpha, to the code's row, then goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateBeautifyScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The store lazies of AppContainer keep the first database they see for the whole JVM; they
     * are put back to unread so that later test classes build their own.
     */
    @After
    fun forgetTheStores() {
        for ((lazy, factory) in listOf(AppContainer.lazyCodeCreatedStore to ValueFactory(0), AppContainer.lazyRepository to StoreFactory(0))) {
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, factory)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
    }

    @Test
    fun savingWritesTheChosenBackgroundStyleToTheCode() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AdsApplication.application = app
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        FirebaseRemoteConfig.init(app)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()
        forgetTheStores()
        AppContainer.database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val dao = (AppContainer.lazyRepository.value as CodeCreatedStore).dao
        val id = runBlocking { dao.insertCode(CodeCreatedEntity(typeName = "TEXT", formatName = "QR_CODE", rawText = "hi", parsedText = "hi")) }.toInt()

        var backCount = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CreateBeautifyScreen(id) { backCount++ } }

        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Transparent background"))
        compose.onNodeWithText("Transparent background").performClick()
        // The top bar's two icon buttons: back, then save.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
        // The row is written on Room's executor; the callback comes back on the main looper.
        val end = System.currentTimeMillis() + 5000
        while (backCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, backCount)

        val saved = runBlocking { dao.getCodeById(id).first() }!!
        assertEquals("transparent", saved.styleType)
        assertEquals(180, saved.customAlpha)
    }
}
