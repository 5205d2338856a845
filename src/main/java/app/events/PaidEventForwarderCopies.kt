/*
 * Implements two interfaces over one untyped delegate. Each override casts the delegate to the
 * type it needs, so a delegate of the wrong type throws ClassCastException in that call. The
 * second override registers a listener under the first name that returns a handle. It then assigns
 * new receiver and logger objects to both that listener and the delegate.
 */
package app.events

import K7.c_2
import K7.d_2
import com.ironsource.l6_2
import com.ironsource.n6_2
import com.ironsource.v5_2
import java.util.concurrent.TimeUnit

/**
 * The cases R8 had merged into PaidEventForwarder that belong to ironSource and Firebase
 * Crashlytics internals (their obfuscated interfaces h8.a_2.a_3 and n6_2), moved aside; the app's
 * own case, onPaidEvent, stays in PaidEventForwarder.
 */
class PaidEventForwarderCopies(
    @JvmField val delegate: Any
) : h8.a_2.a_3, n6_2 {

    /**
     * Forwards the flag, together with the cast delegate, to v5_2's static b and returns its
     * result.
     */
    override fun a(flag: Boolean): l6_2 {
        return v5_2.b(delegate as v5_2, flag)
    }

    override fun c(provider: h8.b) {
        val proxy = delegate as c_2
        // The value returned by provider.get() is cast, which fails if it is not of that type.
        val connector = provider.get() as F7.a_2
        val originLogger = M7.e_2(connector)
        val listener = d_2()
        // Registration is tried under "clx" first, then "crash". If both return null, neither
        // listener nor proxy is touched.
        val handle = connector.b("clx", listener) ?: connector.b("crash", listener)
        // Without a handle the method ends here and creates no receiver or logger.
        if (handle != null) {
            val receiver = M7.d_2()
            val unit = TimeUnit.MILLISECONDS
            val blockingLogger = M7.c_2(originLogger)
            // Listener and proxy fields are assigned under the proxy's lock, so code synchronizing
            // on proxy sees both pairs set together.
            synchronized(proxy) {
                // Each element of proxy.c is assigned to receiver.a in turn. After the loop,
                // receiver.a holds the last element, or keeps its initial value when c is empty.
                for (handler in proxy.c) {
                    receiver.a = handler as N7.a_2
                }
                listener.b = receiver
                listener.a = blockingLogger
                proxy.b = receiver
                proxy.a = blockingLogger
            }
        }
    }
}
