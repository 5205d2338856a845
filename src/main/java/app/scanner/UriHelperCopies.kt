/*
 * Groups standalone helpers over packed sizes, modifiers, flags and URIs. parseUri scans its input
 * once to record where each part starts, slices the parts, percent-decodes them with one shared
 * buffer and returns a ParsedUri; splitPath and buildPath then work on that object's path and
 * strSep.
 */
package app.scanner

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.Modifier
import app.device.PlaceholderRequest
import app.imageload.ParsedUri
import com.google.firebase.analytics.FirebaseAnalytics
import drawscope.DrawScopeImpl
import geometry.SizeMath
import graphics.DrawCanvas
import graphics.ImageBuffer
import graphics.OutlineShape
import graphics.SolidBrush
import layout.SizeFactory
import listeners.ListenerCallback
import listeners.ListenerKey
import listeners.ListenerRegistry
import paths.UriDefaults

/**
 * Library code that R8 had merged into UriHelper: coil3's Uri parsing, Compose's border and size
 * packing, and a listener registry. Kept out of the build (left-out.txt): the library classes they
 * build (coil3.Uri, BorderModifierNodeElement, Size) have internal constructors.
 */
object UriHelperCopies {

    /**
     * Wraps the lambda in a ListenerCallback before adding it under key.
     */
    fun ListenerRegistry.attachListener(key: ListenerKey, listener: Function1<Any, Unit>) {
        // A new ListenerCallback is made on every call, so registering the same lambda twice adds
        // two distinct wrapper objects.
        addListener(key, ListenerCallback(listener))
    }

    // 宽高各减去 inset，最小为 0
    fun shrinkSize(size: Long, inset: Float): Long =
        SizeFactory.pack(maxOf(0f, SizeMath.width(size) - inset), maxOf(0f, SizeMath.height(size) - inset))

    fun border(size: Float, color: Long, padding: Modifier, shape: OutlineShape): Modifier {
        return applyBorder(padding, size, SolidBrush(color), shape)
    }

    /**
     * The border is appended after the modifiers already in the chain passed as padding.
     */
    fun applyBorder(padding: Modifier, size: Float, color: SolidBrush, shape: OutlineShape): Modifier {
        return padding.then(BorderModifierNodeElement(size, color, shape));
    }

    /**
     * Raw form is "file:" plus path. A null path gives "file:" with a null path and no authority.
     */
    fun createFileUri(path: String?): ParsedUri {
        // A null path adds nothing after the colon; "/a/b" gives the raw form "file:/a/b", stored
        // without decoding.
        val raw = StringBuilder().apply {
            append("file")
            append(':')
            path?.let { append(it) }
        }.toString()
        return ParsedUri(raw, UriDefaults.root, "file", null, path)
    }

    /**
     * Bit 1 is set when a11y is exactly 1, and bit 0 when mode is at or above ACTIVE. Both
     * together give 3.
     */
    fun resolveFlags(a11y: Int, mode: PlaceholderRequest): Int {
        val isTouch = a11y == 1
        val isSemantic = mode >= PlaceholderRequest.ACTIVE

        // Example: a11y 2 with mode ACTIVE gives 1, since only an exact 1 sets the higher bit.
        return when {
            isTouch && isSemantic -> 3
            isTouch -> 2
            isSemantic -> 1
            else -> 0
        }
    }

    fun parseUri(string: String): ParsedUri {
        // When the root separator is not "/", it is rewritten to '/' first, so the scan only looks
        // for '/', while the result keeps strSep.
        val strSep = UriDefaults.root
        val normalized = if (strSep == "/") string else string.replace(strSep, "/")

        // schemeAllowed turns false at the first '/' or scheme ':', so a later ':' is plain text:
        // "a/b:c" has no scheme.
        var schemeAllowed = true
        // Starts stay -1 until their delimiter is seen; query, fragment and authority starts point
        // past the delimiter, while pathStart keeps the '/'.
        var fragmentStart = -1
        var pathStart = -1
        var queryStart = -1
        var authorityStart = -1
        var schemeEnd = -1

        var i = 0
        while (i < normalized.length) {
            when (normalized[i]) {
                '#' -> if (fragmentStart == -1) {
                    fragmentStart = i + 1
                }
                '/' -> {
                    if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                        // A '/' seen before any authority makes the path start at index 0, so
                        // "a/b" is all path. It also stops a later ':' from being read as a
                        // scheme.
                        pathStart = if (authorityStart == -1) 0 else i
                        schemeAllowed = false
                    }
                }
                ':' -> {
                    if (schemeAllowed && queryStart == -1 && fragmentStart == -1) {
                        // 检查双斜杠
                        if (i + 2 < string.length &&
                            string[i + 1] == '/' &&
                            string[i + 2] == '/'
                        ) {
                            authorityStart = i + 3
                            schemeAllowed = false
                            schemeEnd = i
                            // Skipping the two slashes, with the loop's i++, resumes the scan at
                            // authorityStart, so they are not taken as the path start.
                            i += 2
                        } else if (normalized == string) {
                            // Handles the "scheme:path" form. For "file:/a" this gives scheme
                            // "file", an empty authority and path "/a".
                            pathStart = i + 1
                            schemeEnd = i
                            schemeAllowed = false
                            // With the loop's i++, the char right after ':' is skipped, so its '/'
                            // never reaches the '/' branch; this form applies only when
                            // normalizing changed nothing.
                            i = pathStart
                            authorityStart = i
                        }
                    }
                }
                '?' -> if (queryStart == -1 && fragmentStart == -1) {
                    queryStart = i + 1
                }
            }
            i++
        }

        // A part ends at the next delimiter's index, or at the string end when that delimiter is
        // absent.
        val fragmentEnd = minOf(if (fragmentStart == -1) Int.MAX_VALUE else fragmentStart - 1, normalized.length)
        val queryEnd = minOf(if (queryStart == -1) Int.MAX_VALUE else queryStart - 1, fragmentEnd)

        var scheme: String? = null
        var authority: String? = null
        var path: String? = null
        var query: String? = null
        var fragment: String? = null

        // Both ':' forms set authorityStart and schemeEnd together, so a scheme is only cut when
        // an authority, possibly empty, is too.
        if (authorityStart != -1) {
            scheme = normalized.substring(0, schemeEnd)
            authority = normalized.substring(
                startIndex = authorityStart,
                endIndex = minOf(if (pathStart != -1) pathStart else Int.MAX_VALUE, queryEnd)
            )
        }
        if (pathStart != -1) {
            // The path ends at the first '?' or, without one, at the '#' or the string end.
            path = normalized.substring(pathStart, queryEnd)
        }
        if (queryStart != -1) {
            query = normalized.substring(queryStart, fragmentEnd)
        }
        if (fragmentStart != -1) {
            fragment = normalized.substring(fragmentStart, normalized.length)
        }

        // 记录最大长度，用于分配缓冲区
        val maxLen = maxOf(
            0,
            maxOf(
                scheme?.length ?: 0,
                maxOf(
                    authority?.length ?: 0,
                    maxOf(
                        path?.length ?: 0,
                        maxOf(
                            query?.length ?: 0,
                            fragment?.length ?: 0
                        )
                    )
                )
            ) - 2
        )
        // 预创建缓冲区（复用）
        val buffer = ByteArray(maxLen)

        // 仅对非空组件进行 Percent 解码；查询与片段只解码，不保存
        val decodedScheme = scheme?.let { percentDecode(it, buffer) }
        val decodedAuthority = authority?.let { percentDecode(it, buffer) }
        val decodedPath = path?.let { percentDecode(it, buffer) }
        query?.let { percentDecode(it, buffer) }
        fragment?.let { percentDecode(it, buffer) }

        return ParsedUri(
            normalized,
            strSep,
            decodedScheme,
            decodedAuthority,
            decodedPath
        )
    }

    /**
     * Decodes %XX escapes into bytes and decodes the bytes as UTF-8. The buffer needs at least
     * length-2 bytes, which is why parseUri sizes it from the longest part minus 2. Example:
     * "a%20b" gives "a b".
     */
    private fun percentDecode(percentEncoded: String, buffer: ByteArray): String {
        val limit = percentEncoded.length
        val last = maxOf(0, limit - 2)
        // p 为在 percentEncoded 中的遍历索引，i 为当前写入缓冲区的位置
        var p = 0
        // Each escape turns three chars into one byte, so i only falls behind p; p == i means
        // every char so far was plain.
        var i = 0
        while (true) {
            // An escape needs two chars after '%', so from length-2 on the remaining chars are
            // copied as they are.
            if (p >= last) {
                // 没有解码出任何转义时原样返回
                if (p == i) return percentEncoded
                // Reached once all chars are used: "a%20b" ends with p at 5 and i at 3, so the
                // first three bytes are decoded.
                if (p >= limit) return buffer.decodeToString(0, i)
            } else if (percentEncoded[p] == '%') {
                // If the two chars are not hex, the '%' is copied literally.
                try {
                    // p < last guarantees the two chars exist; for "%zz", toInt throws, and the
                    // input comes back unchanged.
                    buffer[i] = percentEncoded.substring(p + 1, p + 3).toInt(16).toByte()
                    i++
                    p += 3
                    continue
                } catch (e: NumberFormatException) {
                }
            }
            // Reached for plain chars, for a '%' whose pair is not hex, and for the last two chars
            // once p has passed last.
            buffer[i] = percentEncoded[p].code.toByte()
            i++
            p++
        }
    }

    /**
     * Joins the non-empty segments with strSep and keeps a leading separator. Returns null when
     * there are no segments, so the path!! is reached only when path is non-null.
     */
    fun buildPath(uri: ParsedUri): String? {
        val list = splitPath(uri)
        if (list.isEmpty()) { return null }
        val sep = uri.strSep
        // Checked on the unsplit path because splitPath drops the empty first segment that a
        // leading separator leaves.
        val hasStartSep = uri.path!!.startsWith(uri.strSep)
        val sb =
            StringBuilder().apply {
                if (hasStartSep) append(uri.strSep)
                // With strSep "/": "/a//b/" gives "/a/b", "a/b" gives "a/b", and "/" splits to
                // nothing, so null is returned.
                list.joinTo(this, sep)
            }
        return sb.toString()
    }

    /**
     * Splits on '/' and drops empty segments: "/a//b/" gives [a, b], and a null path gives an
     * empty list.
     */
    fun splitPath(uri: ParsedUri): List<String> {
        val pathSplit = uri.path ?: return emptyList()
        val finalSplit = ArrayList<String>()
        // start is the index of the last '/' found, -1 before the first, so each segment begins at
        // start + 1.
        var start = -1
        // The do-while checks at least one segment: "abc" gives [abc] and "" gives an empty list.
        do {
            val sepPos = pathSplit.indexOf('/', start + 1)
            val end = sepPos.takeIf { it != -1 } ?: pathSplit.length
            val item = pathSplit.substring(start + 1, end)
            if (item.isNotEmpty()) finalSplit += item

            start = sepPos
        } while (start != -1)
        return finalSplit
    }

}
