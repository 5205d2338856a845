package app.ads2

import C1.`h_2$a_2$b`
import android.app.Activity
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.colorpicker.FlagStateAction
import app.callback.ScopeUpdateLambda
import app.core.Ads
import app.guide.GuideStateAction
import app.prompts.PromptDialog
import app.social.ContextAction
import app.state.StateInitializer
import app.toggles.StateToggleAction
import app.ui.create.DefaultValueProvider
import app.ui.create.DiskCacheFactory
import app.ui.create.SurveyFlagAction
import java.util.ArrayList

/**
 * Shows a splash screen until the banner flag is set, then either finishes through onFinish or
 * shows the guide with onGetStarted as its exit.
 */
fun CrossroadScreen(admobTestDeviceIds: ArrayList<String>, onFinish: Function0<Unit>, contentScale: `h_2$a_2$b`, guideScreen: OnboardingScreen, onGetStarted: Function0<Unit>, composer: T0.j_2, changed: Int) {
    val composer = composer.i(883206386)

    // Each argument takes two bits of the change mask: 4 or 32 or 16384 means changed, 2 or 16 or
    // 8192 means unchanged; 0x580 marks the two middle arguments as never changed.
    val i1 = changed or
            (if (composer.y(admobTestDeviceIds)) 4 else 2) or
            (if (composer.y(onFinish)) 32 else 16) or
            0x580 or
            (if (composer.y(onGetStarted)) 16384 else 8192)

    val scaleValue: `h_2$a_2$b`
    val screenValue: OnboardingScreen

    // All tracked bits equal to 9362 means nothing changed, so when skipping is allowed the whole
    // body is skipped and the given values are kept for the restart.
    if ((i1 and 9363) == 9362 && composer.j()) {
        composer.D()

        scaleValue = contentScale
        screenValue = guideScreen
    } else {
        composer.q0()

        val scaleInt: Int

        // The given values are only kept when an existing group is skipped; otherwise the defaults apply
        if ((changed and 1) != 0 && !composer.c0()) {
            composer.D()

            // Clears the mask bits of contentScale, whose default is not taken from the caller in
            // either branch.
            scaleInt = i1 and 7168.inv()
            scaleValue = contentScale
            screenValue = guideScreen
        } else {
            scaleValue = C1.h_2.a_2.b
            screenValue = OnboardingScreen()
            scaleInt = i1 and 7168.inv()
        }

        composer.W()

        val context = composer.M(AndroidCompositionLocals_androidKt.b_4) as Activity
        val admobIds = admobTestDeviceIds
        val statusKey = T0.j_2.a_2.a

        val scopeValue = composer.w()
        // The flow value is created once and cached in the slot table; later compositions read the
        // cached instance instead of creating it again.
        val flowValueState = ((if (scopeValue === statusKey) b2.b.f(T0.P_2.g(composer), composer) else scopeValue) as T0.B_2).a

        val keysArray = arrayOfNulls<Any>(0)

        composer.L(1849434622)

        // The sentinel T0.j_2.a_2.a marks an empty slot; only then is a new initializer built and
        // stored, so it keeps its identity across recompositions.
        var bannerAction = composer.w()
        if (bannerAction === statusKey) {
            bannerAction = AnalyticsFlagListenerInit(0)

            composer.p(bannerAction)
        }

        val bannerInitAction = bannerAction as Function0<Unit>

        composer.V(false)

        // The empty key array means this saved state is restored from saved instance state and
        // never reset by key changes.
        val bannerVisibleState = G7.a_2.E(
            keysArray, null, bannerInitAction, composer, 3072, 6
        ) as T0.l0_2<Boolean>
        val nativeKeysArray = arrayOfNulls<Any>(0)

        composer.L(1849434622)

        var nativeAction = composer.w()
        if (nativeAction === statusKey) {
            nativeAction = StateInitializer(3)

            composer.p(nativeAction)
        }

        val nativeInitAction = nativeAction as Function0<Unit>

        composer.V(false)

        val nativeVisibleState = G7.a_2.E(
            nativeKeysArray, null, nativeInitAction, composer, 3072, 6
        ) as T0.l0_2<Boolean>

        composer.L(-1224400529)

        // The effect lambda is rebuilt whenever any of its captured values changes, so it never
        // runs with stale context, ids or states.
        val shouldRefresh = composer.y(context) or
                composer.y(admobIds) or
                composer.y(flowValueState) or
                composer.K(nativeVisibleState) or
                composer.K(bannerVisibleState)

        val prevEffect = composer.w()

        val effect = if (shouldRefresh || prevEffect === statusKey) {
            val init = CrossroadEffectLambda(
                context,
                admobIds,
                flowValueState,
                nativeVisibleState,
                bannerVisibleState,
                null
            )

            composer.p(init)

            init
        } else {
            prevEffect
        }

        composer.V(false)

        // Launches the effect keyed on Unit, so it starts once on entering composition and is not
        // restarted by recomposition alone.
        T0.P_2.d(effect as Function2<Any?, Any?, Any?>, composer, Unit)

        // The order of checks matters: the banner flag must be true before the native flag is even
        // looked at.
        when {
            bannerVisibleState.value != true -> {
                composer.L(633275986)
                // Shows the splash with no finish callback while the banner flag is still not
                // true.
                SplashScreen(0, 1, null, composer)
                composer.V(false)
            }
            nativeVisibleState.value == true -> {
                composer.L(633330794)
                SplashScreen(scaleInt shr 3 and 14, 0, onFinish, composer)
                composer.V(false)
            }
            else -> {
                composer.L(633383339)

                composer.L(-1633490746)

                // The exit lambda is rebuilt when the flow value changes or when the onGetStarted
                // bits report a change (16384).
                val takeExit = composer.y(flowValueState) or ((scaleInt and 57344) == 16384)
                val prevExit = composer.w()

                val exitLambda = if (takeExit || prevExit === statusKey) {
                    val lambda = ContextAction(2, flowValueState, onGetStarted)

                    composer.p(lambda)
                    lambda
                } else prevExit

                val exitValue = exitLambda as Function0<Unit>

                composer.V(false)
                GuideContent(scaleValue, screenValue, exitValue, composer, 6)
                composer.V(false)
            }
        }
    }

    // The restart scope re-invokes this function with the same arguments, keeping the resolved
    // values instead of the defaults.
    val endRestart = composer.X()
    if (endRestart != null) {
        endRestart.d = ScopeUpdateLambda(admobTestDeviceIds, onFinish, scaleValue, screenValue, onGetStarted, changed)
    }
}

fun GuideContent(contentScale: `h_2$a_2$b`, guideScreen: OnboardingScreen, onGetStarted: Function0<Unit>, composer: T0.j_2, changed: Int) {
    val composer = composer.i(-1222373572)
    var i1 = changed

    // A zero in an argument's bit pair means its change state is unknown, so it is compared now;
    // 64 selects identity comparison over equality for guideScreen.
    if ((changed and 6) == 0) {
        i1 = i1 or if (composer.K(contentScale)) {
            4
        } else {
            2
        }
    }
    if ((changed and 48) == 0) {
        i1 = i1 or
                (if (if ((changed and 64) == 0) composer.K(guideScreen) else composer.y(guideScreen)) {
                    32
                } else {
                    16
                })
    }
    if ((changed and 384) == 0) {
        i1 = i1 or
                (if (composer.y(onGetStarted)) {
                    256
                } else {
                    128
                })
    }
    // 146 means all three arguments are unchanged; only then, and only if skipping is allowed, is
    // the body skipped.
    if ((i1 and 147) != 146 || !composer.j()) {
        val activity = composer.M(AndroidCompositionLocals_androidKt.b_4) as Activity
        val splashKeysArray = arrayOfNulls<Any>(0)

        composer.L(1849434622)

        var bannerAction = composer.w()
        val statusKeyValue = T0.j_2.a_2.a

        if (bannerAction === statusKeyValue) {
            bannerAction = DefaultValueProvider(2)

            composer.p(bannerAction)
        }

        val bannerInitAction = bannerAction as Function0<Unit>

        composer.V(false)

        val bannerVisibleState = G7.a_2.E(splashKeysArray, null, bannerInitAction, composer, 3072, 6) as T0.l0_2<Boolean>
        val nativeKeysArray = arrayOfNulls<Any>(0)

        composer.L(1849434622)

        var nativeAction = composer.w()
        if (nativeAction === statusKeyValue) {
            nativeAction = DiskCacheFactory(2)

            composer.p(nativeAction)
        }

        val nativeInitAction = nativeAction as Function0<Unit>

        composer.V(false)

        val nativeVisibleState = G7.a_2.E(nativeKeysArray, null, nativeInitAction, composer, 3072, 6) as T0.l0_2<Boolean>

        // While the banner flag is not true, only the side effect that sets it runs and nothing is
        // drawn.
        if (bannerVisibleState.value != true) {
            composer.L(1296962597)

            composer.L(5004770)

            val takeForce = composer.K(bannerVisibleState)
            var forceValue = composer.w()

            if (takeForce || forceValue === statusKeyValue) {
                val lambda = SurveyFlagAction(bannerVisibleState, 3)

                composer.p(lambda)

                forceValue = lambda
            }

            val forceLambda = forceValue as Function0<Unit>

            composer.V(false)

            w1.c_2.a(forceLambda, composer, 0)

            composer.V(false)
        } else if (nativeVisibleState.value != true) {
            composer.L(1297095928)

            // The loader state is reset before each load so a result from an earlier load is not
            // reused; this runs on every recomposition of this branch.
            val bannerLoader = Ads.loader
            bannerLoader.state.reset()

            bannerLoader.load(activity)

            composer.L(-1633490746)

            val takeChange = composer.K(bannerVisibleState) or composer.K(nativeVisibleState)
            var changeValue = composer.w()

            if (takeChange || changeValue === statusKeyValue) {
                val lambda = FlagStateAction(1, bannerVisibleState, nativeVisibleState)

                composer.p(lambda)

                changeValue = lambda
            }

            val changeLambda = changeValue as Function0<Unit>

            composer.V(false)

            composer.L(5004770)

            val takeBack = composer.K(nativeVisibleState)
            var backValue = composer.w()

            if (takeBack || backValue === statusKeyValue) {
                val lambda = StateToggleAction(nativeVisibleState, 1)

                composer.p(lambda)

                backValue = lambda
            }

            val backLambda = backValue as Function0<Unit>

            composer.V(false)

            // The dialog's confirm action updates both flags; its dismiss action changes only the
            // native flag.
            PromptDialog(changeLambda, backLambda, composer, 0)

            composer.V(false)
        } else {
            composer.L(1297460023)

            composer.L(5004770)

            val takeState = composer.K(nativeVisibleState)
            var stateValue = composer.w()

            if (takeState || stateValue === statusKeyValue) {
                val lambda = GuideStateAction(nativeVisibleState, 1)

                composer.p(lambda)

                stateValue = lambda
            }

            val stateLambda = stateValue as Function0<Unit>

            composer.V(false)

            guideScreen.Content(
                contentScale,
                stateLambda,
                onGetStarted,
                composer,
                i1 and 910 or ((i1 shl 6) and 7168)
            )

            composer.V(false)
        }
    } else {
        composer.D()
    }

    val endRestart = composer.X()
    if (endRestart != null) {
        endRestart.d = GuideContentLambda(contentScale, guideScreen, onGetStarted, changed)
    }
}
