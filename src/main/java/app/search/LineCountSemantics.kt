/*
 * Holds one shared L1.z_2 key for an Int, named "lineCount".
 */
package app.search

internal object LineCountSemantics {
    val lineCountKey =
        L1.z_2<Int>(
            "lineCount",
        )
}
