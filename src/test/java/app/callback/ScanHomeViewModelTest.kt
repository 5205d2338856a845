/*
 * Builds ScanHomeViewModel from AppContainer and feeds it barcode events directly, with no screen,
 * collecting every effect it emits. Time moves only when the test idles the main looper for a set
 * span, so the pause and repeat windows are crossed on purpose rather than waited out. tearDown
 * cancels the collector and clears the stores.
 */
package app.callback

import android.os.Looper
import app.barcode.BarcodeResult
import app.callback.ScanTestSetup.stored
import app.callback.ScanTestSetup.waitFor
import app.scan.model.BarcodeScanEvent
import app.scan.viewmodels.ScanHomeViewModel
import app.scan.viewmodels.ScanResultRepository
import app.scanner.AppContainer
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The scan home view model's rules: single mode stores a code once among the recent ones; batch
 * mode pauses 1.5 s after each code and keeps a code out for 2 s after it was collected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScanHomeViewModelTest {
    /**
     * Under Robolectric the main dispatcher runs on the main looper, so collection and the view
     * model's work happen only when the looper is idled.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val effects = mutableListOf<ScanEffect>()

    @After
    fun tearDown() {
        scope.cancel()
        ScanTestSetup.forgetTheStores()
    }

    private fun viewModel(): ScanHomeViewModel {
        ScanTestSetup.start()
        val viewModel = ScanHomeViewModel(AppContainer.lazyConfig.value, AppContainer.provideService() as ScanResultRepository)
        scope.launch { viewModel.effect.collect { effects += it } }
        // Runs the launch so the collector is subscribed before any event is sent.
        idle(0)
        return viewModel
    }

    private fun ScanHomeViewModel.sees(text: String) {
        // Every sighting is a QR code of type TEXT built from the given text.
        onEvent(ScanIntent.ProcessBarcode(BarcodeScanEvent(BarcodeResult(Barcode(text, Barcode.FORMAT_QR_CODE, Barcode.TYPE_TEXT)))))
        idle(0)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun singleModeStoresARecentCodeOnce() {
        val viewModel = viewModel()
        viewModel.onEvent(ScanIntent.ToggleBatchMode)
        idle(0)
        // The view model starts in batch mode; one toggle switches to single mode and emits
        // exactly one toast.
        assertEquals(ScanEffect.ShowToast(com.evrovex.codescanner.R.string.scanner), effects.single())

        viewModel.sees("once")
        waitFor { effects.any { it is ScanEffect.GotoScanResult } }
        // The same text again right away is not stored a second time.
        viewModel.sees("once")
        idle(100)
        assertEquals(listOf("once"), stored().map { it.rawText })
        // The last navigation effect carries the id of the one stored row.
        assertEquals(stored().single().id, (effects.last() as ScanEffect.GotoScanResult).entityId)
    }

    @Test
    fun batchModePausesAfterACodeAndKeepsARepeatOut() {
        val viewModel = viewModel()
        viewModel.sees("a")
        // "b" arrives during the 1.5 s pause after "a", so it is dropped.
        viewModel.sees("b")
        assertEquals(listOf("a"), viewModel.state.value.batchResults.map { it.rawText })

        idle(1600)
        // At 1.6 s the pause is over, but "a" was collected less than 2 s ago, so it is kept out.
        viewModel.sees("a")
        idle(1600)
        // At 3.2 s no pause is running and "b" was never collected, so it joins the results.
        viewModel.sees("b")
        assertEquals(listOf("a", "b"), viewModel.state.value.batchResults.map { it.rawText })
        // Three sounds for two collected codes, so at least one sighting that was refused still
        // plays a sound.
        assertEquals(3, effects.count { it is ScanEffect.PlaySound })
        // Batch mode keeps its codes in state only; nothing is stored.
        assertEquals(emptyList<Any>(), stored())
    }
}
