/*
 * Builds a new c_2 on each call from bufferSize and five fields of outer.
 */
package androidx.paging.multicast

internal class ChannelFactory<T>(
  val outer: h_2<T>,
  val bufferSize: Int
) : () -> c_2<T> {
  override fun invoke(): c_2<T> {
    return c_2(
      bufferSize,
      outer.f,
      outer.c,
      outer.d,
      outer.e,
      outer.g
    )
  }
}
