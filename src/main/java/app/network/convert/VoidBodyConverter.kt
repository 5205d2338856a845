/*
 * Discards a response body: closes it if present and always returns null.
 */
package app.network.convert

import okhttp3.ResponseBody

//空结果解析
class VoidBodyConverter : Converter<ResponseBody, Void> {
    override fun convert(value: ResponseBody?): Void? {
        if (value == null) {
            return null
        }
        value.close()
        return null
    }

}
