/*
 * Defines cacheScope, a top-level value created once from Initializer(1).
 */
package app.diskcache

import app.internal.functions.Initializer
import na.s_2

val cacheScope: s_2 = Na.K_2.k(Initializer(1))
