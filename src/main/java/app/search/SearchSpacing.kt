/*
 * Float spacing steps, each double the previous: 4, 8, 16, 32.
 */
package app.search

object SearchSpacing {
    const val SMALL = 4f
    const val MEDIUM = 8f
    const val LARGE = 16f
    const val XL = 32f
}
