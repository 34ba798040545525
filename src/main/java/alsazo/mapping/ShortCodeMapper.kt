/*
 * Builds a ShortCode from an AlsazoShortCode, passing code, expiration and status positionally in
 * the order the ShortCode constructor expects.
 */
package alsazo.mapping

import app.model.ShortCode
import app.process.AlsazoShortCode
import kotlin.jvm.internal.Lambda

object ShortCodeMapper : Lambda<ShortCode>(1), (AlsazoShortCode) -> ShortCode {
    override fun invoke(alsazoShortCode: AlsazoShortCode): ShortCode {
        return ShortCode(
            alsazoShortCode.code,
            alsazoShortCode.expiration,
            alsazoShortCode.status
        )
    }
}
