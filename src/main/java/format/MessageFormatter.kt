/*
 * Concatenates the string form of any values into a fresh builder.
 */
package format

/** Joins the parts into a new StringBuilder that the caller goes on appending to. */
object MessageFormatter {
    @JvmStatic
    fun join(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        // A null part is appended as the text "null".
        for (part in parts) builder.append(part)
        return builder
    }
}
