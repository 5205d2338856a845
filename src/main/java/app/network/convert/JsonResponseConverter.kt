/*
 * Decodes an OkHttp response body as JSON into the type described by kType, using one shared,
 * tolerant Json configuration for every instance.
 */
package app.network.convert

import java.io.IOException
import okhttp3.ResponseBody
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KType

//通过Json解析
class JsonResponseConverter<T>(private val kType: KType) : Converter<ResponseBody, T> {

    companion object {
            /**
             * Unknown keys are skipped, so extra server fields don't fail decoding.
             */
            private val json = Json {
                ignoreUnknownKeys = true
                encodeDefaults = true
                explicitNulls = false
                isLenient = true
            }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun convert(value: ResponseBody?): T? {
        // A null body yields null, and use closes the body even when decoding throws.
        return value?.use {
            val string = it.string() ?: return null

            val serializer = json.serializersModule.serializer(kType) as KSerializer<T>

            json.decodeFromString(
                deserializer = serializer,
                string = string
            )
        }
    }
}
