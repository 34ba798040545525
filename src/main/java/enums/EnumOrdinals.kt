package enums

/** The codes of an int-coded enum: 1 to count, in order (what its values() returns). */
object EnumOrdinals {
    @JvmStatic
    fun create(count: Int): IntArray = IntArray(count) { it + 1 }
}
