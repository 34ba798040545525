package xml

/** Binds a field to the XML attribute [name] (read by xml.bind.XmlBinder). */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class XmlAttribute(val name: String)

/** Binds a field to the child element [name]: text for a String, an object or a list of objects otherwise. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class XmlElement(val name: String)
