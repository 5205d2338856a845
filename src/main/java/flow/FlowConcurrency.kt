/*
 * Reads the default flow concurrency once from a system property, defaulting to 16, bounded
 * 1..Int.MAX_VALUE.
 */
package flow

import kotlinx.coroutines.internal.systemProp

internal object FlowConcurrency {
  internal val defaultConcurrency: Int

  init {
    defaultConcurrency = systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
  }
}
