/*
 * Writes parsed XML into one reflected field of a target object, as directed by
 * XmlBinder.readObject. Attribute values and element text are stored as strings. When a child
 * element starts, the binding either adds an item to a collection, reads a nested object, or skips
 * the element's attributes so its text can follow. Each read method starts from the reader's
 * pending peek state, takes the bytes it needs straight from reader.source, and leaves peeked at
 * 0.
 */
package xml.bind

import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * The values list lives as long as the binding; collection items are kept in a list held by each
 * parent's own field.
 */
class FieldBinding(val field: Field, val values: ArrayList<Any?>, val binder: XmlBinder): XmlBinder.Binding() {
    /**
     * Stores the quoted value as a String, so the field must accept a String or Field.set throws;
     * unannotated fields are also bound here, under their own name.
     */
    override fun readAttribute(reader: XmlReader, o: Any?) {
        var peeked = reader.peeked
        if (peeked == 0) peeked = reader.doPeek()
        // 6: value in double quotes, 7: value in single quotes
        if (peeked != 6 && peeked != 7) {
            throw Exception("Expected xml element attribute value (in double quotes or single quotes) but was ${reader.peek()} at path ${reader.path()}")
        }
        val quote = if (peeked == 6) '"' else '\''
        var builder: StringBuilder? = null
        val source = reader.source
        var index = -1L
        while (true) {
            index = reader.source.indexOf(quote.code.toByte())
            if (index == -1L) {
                reader.fail("Unterminated string (" + (if (quote == '"') "double quote \"" else "single quote '") + " is missing)")
            }
            if (reader.buffer[index].toInt().toChar() != '\\') break
            // escaped character: keep the text so far and continue after the escape
            if (builder == null) builder = StringBuilder()
            builder.append(source.readUtf8(index))
            source.readByte()
            builder.append(reader.readEscapeCharacter())
        }
        // Reads up to the closing quote, and the following readByte consumes the quote itself;
        // when escapes were met, the text gathered in builder is joined with this tail.
        var str = source.readUtf8(index)
        if (builder == null) {
            source.readByte()
        } else {
            builder.append(str)
            source.readByte()
            str = builder.toString()
        }
        reader.peeked = 0
        reader.pathNames[reader.stackSize - 1] = null
        field[o] = str
    }

    @Throws(IllegalAccessException::class)
    override fun readElement(reader: XmlReader, o: Any?) {
        when {
            // Each matching child element adds one item. The list already in the field is reused
            // when it is an ArrayList, otherwise a new one replaces it, so two such elements leave
            // a list of size 2.
            Collection::class.java.isAssignableFrom(field.type) -> {
                val t = (field.genericType as? ParameterizedType)?.actualTypeArguments?.get(0)
                val v = binder.readObject(reader, t as? Class<*>)
                @Suppress("UNCHECKED_CAST")
                val list = field[o] as? ArrayList<Any?> ?: ArrayList<Any?>()
                list.add(v)
                field[o] = list
            }
            // Class types whose superclass is a plain class, other than String, are read as nested
            // objects; readObject also consumes the child's closing tag.
            field.type.genericSuperclass is Class<*> && field.type.name != "java.lang.String" -> {
                field[o] = binder.readObject(reader, field.type)
            }
            else -> {
                // For a text-valued field only the child's attributes are skipped here; the
                // caller's loop then passes the text to readText.
                while (true) {
                    var peeked = reader.peeked
                    if (peeked == 0) peeked = reader.doPeek()
                    if (peeked != 8) break
                    reader.nextName()
                    reader.skipValue()
                }
            }
        }
    }

    override fun readText(reader: XmlReader, o: Any?) {
        var peeked = reader.peeked
        if (peeked == 0) peeked = reader.doPeek()
        // State 2 gives an empty string. State 3 reads up to the next '<' without consuming it, so
        // "a &amp; b" becomes "a & b". State 9 reads valueLength bytes and then skips three more.
        val str = when (peeked) {
            2 -> ""
            3 -> {
                reader.peeked = 0
                val index = reader.source.indexOf('<'.code.toByte())
                if (index == -1L) {
                    reader.fail("Unterminated element text content. Expected </${reader.pathNames[reader.stackSize - 1]}> but haven't found")
                }
                // Only &amp; is unescaped; other entities stay as written.
                Pattern.compile("&amp;").matcher(reader.source.readUtf8(index)).replaceAll("&")
            }
            9 -> {
                reader.peeked = 0
                val text = reader.source.readUtf8(reader.valueLength())
                reader.source.skip(3)
                text
            }
            else -> throw Exception("Expected xml element text content but was ${reader.peek()} at path ${reader.path()}")
        }

        field[o] = str
    }
}
