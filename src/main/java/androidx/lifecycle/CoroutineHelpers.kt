// Symbol is internal to kotlinx.coroutines, CloseableCoroutineScope to androidx.lifecycle.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.pal.cb_2
import com.google.android.gms.internal.pal.ia_2
import com.google.android.gms.internal.pal.va_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.Symbol

class CoroutineHelpers : ia_2, xa.z_2 {

  override fun a(): Any? {
    // Reads the shared list first so that its holder is initialized.
    xa.c0_2.a
    return j8_2.m.a().E()
  }

  override fun b(value: Any?): cb_2 {
    // A null value passes through as a null String, while any non-String value throws
    // ClassCastException before the factory call.
    val text = value as String?
    return va_2.a(ads.nonce.AdsSignal.MOBILE_SPAM.key(), text)
  }

  companion object {

    @JvmField
    val INSTANCE = CoroutineHelpers()

    @JvmField
    val SUPPLIER = CoroutineHelpers()

    @JvmField
    internal val EMPTY = Symbol("EMPTY")

    @JvmField
    internal val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")

    @JvmField
    internal val OFFER_FAILED = Symbol("OFFER_FAILED")

    @JvmField
    internal val POLL_FAILED = Symbol("POLL_FAILED")

    @JvmField
    internal val ENQUEUE_FAILED = Symbol("ENQUEUE_FAILED")

    @JvmField
    internal val ON_CLOSE_HANDLER_INVOKED = Symbol("ON_CLOSE_HANDLER_INVOKED")

    @JvmField
    val CONVERTER = CoroutineHelpers()

    private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

    @JvmStatic
    val ViewModel.viewModelScope: CoroutineScope
      get() {
        // getTag returns the scope stored by an earlier call, and the cast on the next line throws
        // if something else is stored under the key.
        val existing: Any? = getTag<Any?>(JOB_KEY)
        val scope = existing as CoroutineScope?
        if (scope != null) {
          return scope
        }
        // setTagIfAbsent returns whichever value ends up stored, so if another caller stored a
        // scope first, that one is returned and this new one is dropped; SupervisorJob stops one
        // failing child from cancelling the others.
        return setTagIfAbsent(JOB_KEY, CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))
      }

    @JvmStatic
    fun arrayRangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
      // The method does no bounds checking of its own, so an index past either array throws
      // ArrayIndexOutOfBoundsException, and a byteCount of zero or less returns true; e.g.
      // a=[1,2,3], b=[9,2,3], offsets 1 and 1, count 2 gives true.
      for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
          return false
        }
      }
      return true
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
      // OR-ing offset and byteCount sets the sign bit when either is negative, and size - offset <
      // byteCount avoids the overflow that offset + byteCount could hit; e.g. size 10 with offset
      // 4 allows byteCount 6 but throws for 7.
      if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
      }
    }
  }
}
