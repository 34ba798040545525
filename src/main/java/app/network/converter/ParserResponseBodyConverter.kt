/*
 * Turns a response body into an object by streaming it through an XmlReader. The reader is
 * positioned first, then the binder collects bindings for the target class, and last it reads the
 * object from that reader.
 */
package app.network.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import xml.bind.XmlBinder
import xml.bind.XmlReader

class ParserResponseBodyConverter<T : Any>(val parser: XmlBinder, val type: Class<T>?) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        // use closes the body when reading ends, also when it throws.
        return value.use { body ->
            val source = body.source()
            XmlReader(source).apply {
                begin()
                advance()
            }.also {
                parser.collectBindings(type)
            }.let {
                parser.readObject(it, type)
            }
        }
    }
}
