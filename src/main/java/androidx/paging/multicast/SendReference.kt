/*
 * Wraps a c_2.a_2 sender as a suspend function that forwards each value to its send.
 */
package androidx.paging.multicast

internal class SendReference<T>(sender: c_2.a_2<T>) : suspend (T) -> Unit by sender::send
