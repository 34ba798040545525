package xml.bind

/** The kind of the next token of an XmlReader. */
enum class TokenKind {
    ELEM_BEGIN,
    ELEM_NAME,
    ELEM_END,
    ATTR_NAME,
    ATTR_VALUE,
    ELEM_TEXT,
    DOCUMENT_END
}
