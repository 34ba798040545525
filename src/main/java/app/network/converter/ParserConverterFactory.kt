/*
 * Plugs XML parsing into Retrofit by handing every response body to a converter built on the
 * shared XmlBinder.
 */
package app.network.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import xml.bind.XmlBinder
import java.lang.reflect.Type

class ParserConverterFactory(val parser: XmlBinder) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // A type that is not a plain Class, such as a parameterized type, becomes null and is
        // passed to the converter as null.
        return ParserResponseBodyConverter<Any>(parser, type as? Class<Any>)
    }
}
