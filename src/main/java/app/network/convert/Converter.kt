/*
 * Converts a nullable input into a nullable result and may throw IOException.
 */
package app.network.convert

import java.io.IOException

//响应解析
interface Converter<in T ,out R>{
    @Throws(IOException::class)
    fun convert(value: T?): R?
}
