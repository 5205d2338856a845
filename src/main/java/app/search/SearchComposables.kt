/*
 * Wraps each of the four label and icon lambdas in a b1.a_2 instance with its own fixed integer
 * key and false. The instances are built once, when SearchComposables is first accessed, and then
 * shared.
 */
package app.search

object SearchComposables {
    val searchLabelContent =
        b1.a_2(
            1662328616,
            SearchLabelComposable,
            false,
        )

    val searchIconContent =
        b1.a_2(
            -396295222,
            SearchIconComposable,
            false,
        )

    val clearIconContent =
        b1.a_2(
            -227151447,
            ClearIconComposable,
            false,
        )

    val searchIconAltContent =
        b1.a_2(
            1818908679,
            SearchIconAltComposable,
            false,
        )
}
