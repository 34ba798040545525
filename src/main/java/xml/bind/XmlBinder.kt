/*
 * Builds name-to-Binding tables by reflecting over annotated classes, then uses them to fill new
 * instances while walking an XmlReader. collectBindings must run for the root class before
 * readObject, and it also walks nested element types so their bindings land in the same tables.
 * readObject hands each attribute, child element and text run to the matching FieldBinding.
 * Content with no binding is consumed by skipEntireElement, which keeps the reader aligned.
 */
package xml.bind

import java.lang.reflect.ParameterizedType
import java.util.LinkedHashMap
import xml.XmlAttribute
import xml.XmlElement

class XmlBinder {
    /**
     * Both maps are keyed by XML name alone across every collected class. A field in a later class
     * with the same name replaces the earlier binding, and readObject looks names up without
     * regard to the class being filled.
     */
    val attributes = LinkedHashMap<String, Binding>()
    val elements = LinkedHashMap<String, Binding>()
    /**
     * Holds the classes already walked; this stops recursion on self-referencing types, such as a
     * class holding a list of itself.
     */
    private val visited = HashSet<Class<*>>()

    /**
     * Walks declared fields only, so superclass fields are not bound. A null class is ignored,
     * which covers a collection whose type argument is not a plain Class. Each class is walked once;
     * a parse on another thread waits here until the bindings it needs are all collected.
     */
    @Synchronized
    fun collectBindings(c: Class<*>?) {
        if (c != null && visited.add(c)) {
            val declaredFields = c.declaredFields
            for (f in declaredFields) {
                f.isAccessible = true

                // An unannotated field is bound as an attribute under its field name. Annotations
                // other than XmlAttribute and XmlElement add no binding, and a field carrying both
                // gets one of each.
                val emptyAnnotations = f.annotations.isEmpty()
                if (emptyAnnotations) {
                    attributes[f.name] = FieldBinding(f, values = arrayListOf(), binder = this)
                } else {
                    f.annotations.forEach { a ->
                        when (a) {
                            is XmlAttribute -> {
                                val name = f.getAnnotation(XmlAttribute::class.java).name
                                attributes[name] = FieldBinding(f, values = arrayListOf(), binder = this)
                            }
                            is XmlElement -> {
                                val name = f.getAnnotation(XmlElement::class.java).name
                                // Collections recurse into their first type argument. Other
                                // class types outside the java packages recurse into the field type itself.
                                if (Collection::class.java.isAssignableFrom(f.type)) {
                                    val t = (f.genericType as? ParameterizedType)?.actualTypeArguments?.get(0)
                                    collectBindings(t as? Class<*>)
                                } else if (f.type.genericSuperclass is Class<*> && f.type.name != "java.lang.String" && !f.type.name.startsWith("java.")) {
                                    collectBindings(f.type)
                                }
                                elements[name] = FieldBinding(f, values = arrayListOf(), binder = this)
                            }
                            else -> a.toString()
                        }
                    }
                }
            }
        }
    }

    fun <T> readObject(reader: XmlReader, c: Class<T>?): T? {
        // Needs a public no-argument constructor; a null class yields a null instance.
        val instance = c?.getConstructor()?.newInstance()

        // peeked state 8: an attribute name follows
        while (true) {
            var peeked = reader.peeked
            if (peeked == 0) peeked = reader.doPeek()
            if (peeked != 8) break
            // Attributes are read before any child, and an attribute with no binding has its value
            // skipped.
            val attrName = reader.nextName()
            attributes[attrName]?.let { b -> b.readAttribute(reader, instance) } ?: reader.skipValue()
        }

        while (true) {
            var peeked = reader.peeked
            if (peeked == 0) peeked = reader.doPeek()
            when (peeked) {
                // a child element begins
                1 -> {
                    reader.beginObject()
                    val elemName = reader.nextElementName()
                    elements[elemName]?.let { b -> b.readElement(reader, instance) } ?: skipEntireElement(reader)
                }
                // text content of the current element
                3, 9 -> {
                    // reader.name is the child just opened. For <p><name>x</name></p>, the binding
                    // for name stores "x" on the parent instance, then endObject closes </name>.
                    val elemName = reader.name
                    elements[elemName]?.let { b -> b.readText(reader, instance) }
                    reader.endObject()
                }
                else -> {
                    reader.endObject()
                    return instance
                }
            }
        }
    }

    /**
     * Consumes an unbound element and everything nested in it by counting depth. For
     * <a><b></b></a>, entered after <a>, depth goes 1, 2, 1, 0, and the loop ends after </a>.
     */
    private fun skipEntireElement(reader: XmlReader) {
        val top = reader.stack[reader.stackSize - 1]
        if (top != 3 && top != 4) {
            throw AssertionError("This method can only be invoked after having consumed the opening element via beginElement()")
        }
        var depth = 1

        do {
            when (reader.peek()) {
                TokenKind.ELEM_BEGIN -> {
                    reader.beginObject()
                    depth++
                }
                TokenKind.ELEM_NAME -> reader.nextElementName()
                TokenKind.ELEM_END -> {
                    reader.endObject()
                    depth--
                }
                TokenKind.ATTR_NAME -> reader.nextName()
                TokenKind.ATTR_VALUE -> reader.skipValue()
                TokenKind.ELEM_TEXT -> {
                    var peeked = reader.peeked
                    if (peeked == 0) peeked = reader.doPeek()
                    val source = reader.source
                    // Text is skipped by byte count: up to the next '<' for state 3, or
                    // valueLength plus three bytes for state 9.
                    val sourceSkip = when (peeked) {
                        3 -> {
                            reader.peeked = 0
                            val headerIndex = reader.source.indexOf('<'.code.toByte())
                            if (headerIndex == -1L) reader.fail("Unterminated element text content. Expected </${reader.pathNames[reader.stackSize - 1]}> but haven't found")
                            headerIndex
                        }
                        9 -> {
                            reader.peeked = 0
                            reader.valueLength() + 3
                        }
                        else -> throw Exception("Expected xml element text content but was ${reader.peek()} at path ${reader.path()}")
                    }
                    source.skip(sourceSkip)
                }
                // End of input is reported through reader.fail, since the loop only runs while
                // depth is above zero.
                TokenKind.DOCUMENT_END -> if (depth != 0) reader.fail("Unexpected end of file! At least one xml element is not closed!")
                else -> {}
            }

            reader.peeked = 0
        } while (depth != 0)
    }

    /**
     * There is one instance per bound field. readObject calls readAttribute for an attribute
     * value, readElement after a child's name, and readText for that child's text.
     */
    abstract class Binding {
        abstract fun readAttribute(reader: XmlReader, o: Any?)

        @Throws(IllegalAccessException::class)
        abstract fun readElement(reader: XmlReader, o: Any?)

        abstract fun readText(reader: XmlReader, o: Any?)
    }
}
