/*
 * A function value that returns null for any input, including null.
 */
package app.search

internal val NullResultLambda: (Any?) -> Any? = { null }
