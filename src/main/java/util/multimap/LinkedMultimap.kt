package util.multimap

/**
 * Circular doubly linked list anchored at head; index maps each key to its node, and an empty map
 * has head.next == head.
 */
class LinkedMultimap<K, V> {
    /**
     * Dummy node for head/tail, this list should be circle list
     *
     * 1.这是一个环装链表
     * 2.每个node 存 key, prev, next values
     */
    @JvmField
    val head = Node<K, V>(null)

    /**
     * 索引， 根据 每个 Key 查找 对应的 子 node
     */
    @JvmField
    val index: HashMap<K, Node<K, V>> = HashMap()

    /**
     * Linked nodes that contain all values
     *
     */
    class Node<K, V>(@JvmField val key: K?) {
        // Null until a value is stored; toString reports such a node as size 0.
        @JvmField
        var values: ArrayList<V>? = null

        /** 当前 node 的 下一个节点  */
        @JvmField
        var next = this

        /** 当前 node 的上一个节点  */
        @JvmField
        var prev = this
    }

    override fun toString(): String {
        //循环记录 key,以及其 对应的 value 大小，结束符 }
        val sb: java.lang.StringBuilder = java.lang.StringBuilder("LinkedMultimap( ")
        var node: Node<K, V> = head.next

        // Stops on returning to the head sentinel: an empty map prints "LinkedMultimap(  )", one
        // key a with 2 values prints "LinkedMultimap( {a:2} )".
        while (node != head) {
            sb.append('{').append(node.key).append(':').append(node.values?.size ?:0).append('}')
            node = node.next
            // Separator goes only between entries, never after the last.
            if (node != head) {
                sb.append(", ")
            }
        }
        sb.append(" )")

        return sb.toString()
    }
}
