/*
 * Pulls tokens one at a time from buffered XML text. A peek sorts the next bytes into a PEEKED_
 * code and caches it in peeked; each consuming method checks that code, reads the token and resets
 * peeked to PEEKED_NONE. The stack records what each nesting level expects next, and names and
 * pathNames hold the element or attribute name per level for path() and end-tag matching. Callers
 * go begin, advance, then nextName/skipValue per attribute and endObject per element, in document
 * order. Every error is an IOException that ends with the current path.
 */
package xml.bind

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.io.Closeable
import java.io.IOException

/**
 * A pull reader over XML text from an Okio source, read the way XmlBinder reads it: the peeked
 * state (1 element begin, 2 element name, 3 text, 4 "/>", 5 end tag, 6/7 double/single-quoted
 * attribute value with its opening quote consumed, 8 attribute name, 9 CDATA text with "<![CDATA["
 * consumed, 10 end of document) and the stack of scopes (3 opening tag, 4 element content).
 * The prolog (XML declaration, comments, DOCTYPE, processing instructions) is skipped.
 */
class XmlReader(val source: BufferedSource) : Closeable {
    /**
     * After request(1) succeeds, buffer[0] is the next unread byte. The peek helpers inspect it
     * without consuming it.
     */
    val buffer: Buffer = source.buffer
    /**
     * The cached code must be reused, not recomputed. Computing it can consume bytes: a '>', an
     * opening quote, a CDATA opener, or skipped comments.
     */
    var peeked = PEEKED_NONE
    /**
     * Index 0 stands for the document itself, so the root element lives at index 1 and stackSize
     * starts at 1.
     */
    var stack = IntArray(32).also { it[0] = SCOPE_DOCUMENT }
    var stackSize = 1
    /**
     * Per level, this holds the element name, or the attribute name between nextName and
     * skipValue. names keeps only element names.
     */
    var pathNames = arrayOfNulls<String>(32)
    private var names = arrayOfNulls<String>(32)

    /** The name of the innermost open element. */
    val name: String?
        get() = names[stackSize - 1]

    /** Skips the prolog and opens the root element. */
    fun begin() {
        // An empty document peeks as DOCUMENT_END and fails here. Text before the root fails
        // inside peekContent instead.
        if (peek() != TokenKind.ELEM_BEGIN) fail("Expected the root element but was ${peek()}")
        beginObject()
    }

    /** Reads the root element's name; its attributes follow. */
    fun advance() {
        nextElementName()
    }

    fun peek(): TokenKind {
        // Text and CDATA both report ELEM_TEXT, and '/>' and '</' both report ELEM_END. Callers
        // that need the difference must read peeked.
        val p = if (peeked == PEEKED_NONE) doPeek() else peeked
        return when (p) {
            PEEKED_ELEMENT_BEGIN -> TokenKind.ELEM_BEGIN
            PEEKED_ELEMENT_NAME -> TokenKind.ELEM_NAME
            PEEKED_TEXT, PEEKED_CDATA -> TokenKind.ELEM_TEXT
            PEEKED_EMPTY_ELEMENT_END, PEEKED_ELEMENT_END -> TokenKind.ELEM_END
            PEEKED_DOUBLE_QUOTED, PEEKED_SINGLE_QUOTED -> TokenKind.ATTR_VALUE
            PEEKED_ATTRIBUTE_NAME -> TokenKind.ATTR_NAME
            else -> TokenKind.DOCUMENT_END
        }
    }

    fun doPeek(): Int {
        peeked = when (val scope = stack[stackSize - 1]) {
            // Answers without reading anything, because right after '<' the next bytes are taken
            // to be the name.
            SCOPE_NAME -> PEEKED_ELEMENT_NAME
            SCOPE_OPENING -> peekInTag()
            else -> peekContent(scope)
        }
        return peeked
    }

    /** Consumes the "<" of an element. */
    fun beginObject() {
        // The '<' is still unread, since peekContent only looks at it.
        if (currentPeek() != PEEKED_ELEMENT_BEGIN) fail("Expected the begin of an element but was ${peek()}")
        source.skip(1)
        // The new level starts in SCOPE_NAME, so the next peek yields the element name.
        push(SCOPE_NAME)
        peeked = PEEKED_NONE
    }

    fun nextElementName(): String {
        if (currentPeek() != PEEKED_ELEMENT_NAME) fail("Expected an element name but was ${peek()}")
        val elementName = readName()
        names[stackSize - 1] = elementName
        pathNames[stackSize - 1] = elementName
        // Later peeks on this level look for attributes, '/>' or '>'.
        stack[stackSize - 1] = SCOPE_OPENING
        peeked = PEEKED_NONE
        return elementName
    }

    /** Reads an attribute name and the "=" after it. */
    fun nextName(): String {
        if (currentPeek() != PEEKED_ATTRIBUTE_NAME) fail("Expected an attribute name but was ${peek()}")
        val attributeName = readName()
        skipWhitespace()
        // Whitespace may sit before '='. Whitespace after it is skipped by the next peekInTag,
        // before the quote.
        if (!source.request(1) || buffer[0] != '='.code.toByte()) fail("Expected '=' after the attribute $attributeName")
        source.skip(1)
        pathNames[stackSize - 1] = attributeName
        peeked = PEEKED_NONE
        return attributeName
    }

    /** Skips an attribute value. */
    fun skipValue() {
        val quote = when (currentPeek()) {
            PEEKED_DOUBLE_QUOTED -> '"'
            PEEKED_SINGLE_QUOTED -> '\''
            else -> fail("Expected an attribute value but was ${peek()}")
        }
        // The opening quote was consumed by peekInTag, so the first matching quote ahead ends the
        // value. For example, with ab" x remaining, index is 2 and 3 bytes are skipped.
        val index = source.indexOf(quote.code.toByte())
        if (index == -1L) fail("Unterminated attribute value")
        source.skip(index + 1)
        pathNames[stackSize - 1] = null
        peeked = PEEKED_NONE
    }

    /** Consumes "/>" or the end tag of the innermost element and closes it. */
    fun endObject() {
        when (currentPeek()) {
            PEEKED_EMPTY_ELEMENT_END -> {
                // The '/' was only peeked, so both bytes are checked here; '/x' inside a tag
                // fails.
                if (!source.rangeEquals(0, EMPTY_END)) fail("Expected '/>'")
                source.skip(2)
            }
            PEEKED_ELEMENT_END -> {
                // Skips "</" and compares the name with the innermost open element.
                source.skip(2)
                val endName = readName()
                if (endName != name) fail("Expected </$name> but was </$endName>")
                skipWhitespace()
                if (!source.request(1) || buffer[0] != '>'.code.toByte()) fail("Expected '>' after </$endName")
                source.skip(1)
            }
            else -> fail("Expected the end of an element but was ${peek()}")
        }
        // Pops the level and clears its slots so that path() no longer shows the closed element.
        stackSize--
        names[stackSize] = null
        pathNames[stackSize] = null
        // The next peek runs in the parent's scope: content, or document after the root.
        peeked = PEEKED_NONE
    }

    /** Bytes of CDATA text before its closing "]]>". */
    fun valueLength(): Long {
        // Does not consume anything. It counts from just after '<![CDATA['; for example, ab]]>
        // gives 2.
        val index = source.indexOf(CDATA_END)
        if (index == -1L) fail("Unterminated CDATA section")
        return index
    }

    /**
     * One code point may take several bytes.
     */
    fun readEscapeCharacter(): Char = source.readUtf8CodePoint().toChar()

    /**
     * For example, inside <tv><programme> this gives /tv/programme, and at document level it gives
     * /.
     */
    fun path(): String = (0 until stackSize).mapNotNull { names[it] }.joinToString("/", prefix = "/")

    fun fail(message: String): Nothing = throw IOException("$message at path ${path()}")

    override fun close() {
        peeked = PEEKED_NONE
        stackSize = 1
        source.close()
    }

    private fun currentPeek(): Int = if (peeked == PEEKED_NONE) doPeek() else peeked

    /**
     * Whitespace between attributes is skipped first. End of file inside a tag is an error.
     */
    private fun peekInTag(): Int {
        skipWhitespace()
        if (!source.request(1)) fail("Unexpected end of file inside the tag <$name")
        return when (buffer[0].toInt().toChar()) {
            '>' -> {
                source.skip(1)
                stack[stackSize - 1] = SCOPE_CONTENT
                // On '>' the tag is finished: the level switches to content and peeking continues
                // straight into the body.
                peekContent(SCOPE_CONTENT)
            }
            '/' -> PEEKED_EMPTY_ELEMENT_END
            '"' -> {
                source.skip(1)
                PEEKED_DOUBLE_QUOTED
            }
            '\'' -> {
                source.skip(1)
                PEEKED_SINGLE_QUOTED
            }
            else -> PEEKED_ATTRIBUTE_NAME
        }
    }

    private fun peekContent(scope: Int): Int {
        while (true) {
            skipWhitespace()
            if (!source.request(1)) {
                // End of file is normal only at document level, either before the root or after it
                // closes.
                if (scope == SCOPE_DOCUMENT) return PEEKED_EOF
                fail("Unexpected end of file! At least one xml element is not closed!")
            }
            if (buffer[0] != '<'.code.toByte()) {
                if (scope == SCOPE_DOCUMENT) fail("Unexpected text outside the root element")
                return PEEKED_TEXT
            }
            when {
                // Order matters. '<!--' and '<![CDATA[' both start with '<!', so they are tested
                // before DECLARATION_START, which skips only to the first '>'.
                source.rangeEquals(0, COMMENT_START) -> skipPast(COMMENT_END)
                source.rangeEquals(0, CDATA_START) -> {
                    source.skip(CDATA_START.size.toLong())
                    return PEEKED_CDATA
                }
                source.rangeEquals(0, PI_START) -> skipPast(PI_END)
                source.rangeEquals(0, DECLARATION_START) -> skipPast(TAG_END)
                source.rangeEquals(0, END_TAG_START) -> return PEEKED_ELEMENT_END
                else -> return PEEKED_ELEMENT_BEGIN
            }
        }
    }

    private fun readName(): String {
        // A name ends at whitespace, '=', '/' or '>'. For example, programme start= reads the 9
        // bytes of programme.
        val end = source.indexOfElement(NAME_TERMINALS)
        if (end == -1L) fail("Unterminated name")
        // 0 means the terminator comes first, as in '< >'.
        if (end == 0L) fail("Expected a name")
        return source.readUtf8(end)
    }

    private fun skipWhitespace() {
        while (source.request(1)) {
            when (buffer[0].toInt().toChar()) {
                ' ', '\t', '\r', '\n' -> source.skip(1)
                else -> return
            }
        }
    }

    /**
     * Skips through the terminator. For '<!-- a -->', '-->' is found at 7 and 10 bytes are
     * skipped.
     */
    private fun skipPast(terminator: ByteString) {
        val index = source.indexOf(terminator)
        if (index == -1L) fail("Expected '${terminator.utf8()}'")
        source.skip(index + terminator.size)
    }

    private fun push(scope: Int) {
        // All three arrays double together (32 to 64) so their indexes stay aligned.
        if (stackSize == stack.size) {
            stack = stack.copyOf(stackSize * 2)
            pathNames = pathNames.copyOf(stackSize * 2)
            names = names.copyOf(stackSize * 2)
        }
        stack[stackSize++] = scope
    }

    companion object {
        /**
         * 0 means nothing is cached. The other codes match the class description.
         */
        const val PEEKED_NONE = 0
        const val PEEKED_ELEMENT_BEGIN = 1
        const val PEEKED_ELEMENT_NAME = 2
        const val PEEKED_TEXT = 3
        const val PEEKED_EMPTY_ELEMENT_END = 4
        const val PEEKED_ELEMENT_END = 5
        const val PEEKED_DOUBLE_QUOTED = 6
        const val PEEKED_SINGLE_QUOTED = 7
        const val PEEKED_ATTRIBUTE_NAME = 8
        const val PEEKED_CDATA = 9
        const val PEEKED_EOF = 10

        const val SCOPE_DOCUMENT = 1
        const val SCOPE_NAME = 2
        const val SCOPE_OPENING = 3
        const val SCOPE_CONTENT = 4

        private val NAME_TERMINALS = " \t\r\n=/>".encodeUtf8()
        private val EMPTY_END = "/>".encodeUtf8()
        private val END_TAG_START = "</".encodeUtf8()
        private val TAG_END = ">".encodeUtf8()
        private val COMMENT_START = "<!--".encodeUtf8()
        private val COMMENT_END = "-->".encodeUtf8()
        private val CDATA_START = "<![CDATA[".encodeUtf8()
        private val CDATA_END = "]]>".encodeUtf8()
        private val PI_START = "<?".encodeUtf8()
        private val PI_END = "?>".encodeUtf8()
        private val DECLARATION_START = "<!".encodeUtf8()
    }
}
