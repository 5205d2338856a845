/*
 * Two shared atomic flags that start false; SwitchLambda kind 0 sets secondFlag once.
 */
package app.ui2

import java.util.concurrent.atomic.AtomicBoolean

object PendingFlags {
    @JvmField
    val firstFlag: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val secondFlag: AtomicBoolean = AtomicBoolean(false)
}
