/*
 * Groups several unrelated helpers in one class. The instance method d logs a failure reason under
 * gps_pa_failed through a GpsDebugLogger. It is guarded by its boolean argument and by
 * ErrorReporter's disabled check for GpsPaLogic. construct and createFlow satisfy the factory
 * interfaces. The companion object holds stateless utilities: message building, a hash-based
 * offset, a non-null parameter check that names its caller from the stack, and a mapping from
 * numeric ids to parameter keys.
 */
package app.privacy

import android.os.Bundle
import app.action.InvokeAction
import analytics.AdAnalytics
import app.compose.DispatchContext
import app.diagnostics.GpsDebugLogger
import app.factory.ObjectFactory
import app.flow.FlowBuilder
import app.flow.FlowFactory
import app.flow.FlowInput
import app.flow.FlowResult
import app.gps.GpsPaLogic
import app.math.MathUtil
import app.text.Strings
import app.util.ErrorReporter
import java.util.LinkedHashSet

class PrivacySandboxReporter : ObjectFactory, FlowFactory, com.facebook.internal.e_2.a_2 {

    override fun d(isRegistered: Boolean) {
        if (!isRegistered) {
            return
        }
        // Returns early when ErrorReporter reports GpsPaLogic as disabled, so nothing is logged
        // and the shared logger is left as it was.
        if (ErrorReporter.isDisabled(GpsPaLogic::class.java)) {
            return
        }
        try {
            val context = com.facebook.e_2.a()
            // Replaces the shared logger on GpsPaLogic every time this passes both guards.
            GpsPaLogic.gpsDebugLogger = GpsDebugLogger(context)

            val logicUrl = StringBuilder()
            logicUrl.append("https://www.")
                .append(com.facebook.e_2.o)
                .append("/privacy_sandbox/pa/logic")

            // The call never completes normally, so a failure reason is always reported
            val failureReason: String = try {
                AdAnalytics.initialize()
                throw NullPointerException()
            } catch (exception: Exception) {
                // The run block returns the exception text, so the reason is the exception's
                // toString, for example java.lang.NullPointerException.
                exception.toString().run {
                    exception.toString()
                }
            } catch (error: NoClassDefFoundError) {
                error.toString().run {
                    error.toString()
                }
            } catch (error: NoSuchMethodError) {
                error.toString().run {
                    error.toString()
                }
            }

            val bundle = Bundle()
            bundle.putString("gps_pa_failed_reason", failureReason)
            GpsPaLogic.gpsDebugLogger.log(bundle, "gps_pa_failed")
        } catch (throwable: Throwable) {
            ErrorReporter.report(GpsPaLogic::class.java, throwable)
        }
    }

    override fun construct(): Any {
        // Each call returns a new, empty, insertion-ordered set.
        return LinkedHashSet<Any>()
    }

    override fun createFlow(flowInput: FlowInput): FlowResult {
        return FlowBuilder.build(flowInput, FlowFactory.Presets.FlowDefaults)
    }
    companion object {
        fun invokeAndNotify(
            changed: Int,
            invokeAction: InvokeAction,
            dispatchContext: DispatchContext,
            composerImpl: T0.l_2,
            key: Int,
        ) {
            // The action runs first with the changed value, and only then is key passed to
            // composerImpl.v on the same composer.
            invokeAction.invoke(dispatchContext, composerImpl, changed)
            composerImpl.v(key)
        }

        fun buildMessage(
            first: Int, second: Int, prefix: String, middle: String, suffix: String
        ): StringBuilder {

            // Example: buildMessage(3, 7, "[", " of ", "]") yields [3 of 7]. The builder is
            // returned unfinished, so callers can keep appending to it.
            return StringBuilder(prefix)
                .append(first)
                .append(middle)
                .append(second)
                .append(suffix)
        }

        fun computeOffset(base: Int, multiplier: Int, value: Long): Int {
            // The hash is added before multiplying. Base 2, hash 5 and multiplier 31 give (2 + 5)
            // * 31 = 217, and Int arithmetic wraps on overflow.
            return (base + MathUtil.hash(value)) * multiplier
        }

        // Throws the null-parameter exception naming the calling method when flag is 0
        fun requireParameter(flag: Int, parameterName: String) {
            // Any nonzero flag returns without doing anything.
            if (flag == 0) {
                val stackTrace = Thread.currentThread().stackTrace
                val name = kotlin.jvm.internal.l_2::class.java.name
                var index = 0
                // First skips frames until one from l_2's class, then skips all of its consecutive
                // frames, so the next frame is the caller. If no frame matches, indexing runs past
                // the array and throws ArrayIndexOutOfBoundsException.
                while (stackTrace[index].className != name) {
                    index++
                }
                while (stackTrace[index].className == name) {
                    index++
                }
                val element = stackTrace[index]
                // The message names the caller frame's class and method followed by the parameter,
                // for example method Foo.bar, parameter name.
                val message = Strings.concat(
                    "Parameter specified as non-null is null: method ",
                    element.className,
                    ".",
                    element.methodName,
                    ", parameter "
                ).append(parameterName).toString()
                val exception = NullPointerException(message)
                kotlin.jvm.internal.l_2.i(exception, kotlin.jvm.internal.l_2::class.java.name)
                throw exception
            }
        }

        /**
         * Ids 1 to 17 map to fixed keys. Any other id, including 0 or a negative number, throws
         * NullPointerException.
         */
        fun parameterKey(id: Int): String = when (id) {
            1 -> "anon_id"
            2 -> "fb_login_id"
            3 -> "madid"
            4 -> "page_id"
            5 -> "page_scoped_user_id"
            6 -> "ud"
            7 -> "advertiser_tracking_enabled"
            8 -> "application_tracking_enabled"
            9 -> "consider_views"
            10 -> "device_token"
            11 -> "extInfo"
            12 -> "include_dwell_data"
            13 -> "include_video_data"
            14 -> "install_referrer"
            15 -> "installer_package"
            16 -> "receipt_data"
            17 -> "url_schemes"
            else -> throw NullPointerException()
        }
    }

}
