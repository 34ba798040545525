package app.brightcove

import androidx.core.view.f3_2
import app.brightcove2.BrightcoveAsset
import com.bravolor.sensical.domain.media.models.VideoEntity

/**
 * Exposes the asset conversion as a plain function value for mapper injection.
 */
object AssetMapper : (BrightcoveAsset) -> VideoEntity {
    override fun invoke(asset: BrightcoveAsset): VideoEntity {
        return f3_2.f(asset)
    }
}
