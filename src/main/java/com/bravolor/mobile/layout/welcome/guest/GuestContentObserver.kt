/*
 * Fills the guest welcome screen's three age tiles from a map of age-group models. Each entry's
 * image URL goes to a tile's ImageView through the fragment's loadImage, and its title goes to the
 * matching TextView. The map key picks the tile, and each delivery rewrites only the tiles whose
 * keys are present.
 */
package com.bravolor.mobile.layout.welcome.guest

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.config.WelcomeAgeSelectorItemModel
import app.databinding2.WelcomeBaseBinding2

class GuestContentObserver(private val fragment: WelcomeGuestFragment) : Observer<Map<Int, WelcomeAgeSelectorItemModel>> {
    override fun onChanged(guestAgeGroups: Map<Int, WelcomeAgeSelectorItemModel>) {
        guestAgeGroups.entries.forEach {
            val image =
                it.value.imageUrl

            val isOnDemand = true // every welcome age-selector tile is the on-demand (age pick) tile

            val ageText = it.value.title

             // Only keys 2, 5 and 8 map to tiles (preschool, kids and big kids). For a map {2: A,
             // 11: B}, only the preschool tile changes and B is dropped.
             when (it.key) {

                 2 -> {
                    // binding!! throws once the view is gone, so this observer depends on being
                    // registered with the view lifecycle owner, as the fragment does.
                    val guestBinding = fragment.binding!! as WelcomeBaseBinding2
                    val imageView: ImageView
                    val textView: TextView?
                    if (isOnDemand) {
                        imageView = guestBinding.ivPreschoolOnDemand
                        textView = guestBinding.tvPreschoolOnDemand
                    } else {
                        imageView = guestBinding.ivSensicalJr
                        textView = guestBinding.tvSensicalJr
                    }
                     fragment.loadImage(imageView, image)
                     // The text view is nullable, so a missing view skips the title while the
                     // image still loads.
                     textView?.text = ageText
                }

                 5 -> {
                     val guestBinding = fragment.binding!! as WelcomeBaseBinding2
                     val imageView: ImageView
                     val textView: TextView?
                     if (isOnDemand) {
                         imageView = guestBinding.ivKidsOnDemand
                         textView = guestBinding.tvKidsOnDemand
                     } else {
                         imageView = guestBinding.ivSensicalMakers
                         textView = guestBinding.tvSensicalMakers
                     }
                     fragment.loadImage(imageView, image)
                     textView?.text = ageText
                }

                8 -> {
                     val guestBinding = fragment.binding!! as WelcomeBaseBinding2
                     val imageView: ImageView
                     val textView: TextView?
                     if (isOnDemand) {
                        imageView = guestBinding.ivBigKidsOnDemand
                        textView = guestBinding.tvBigKidsOnDemand
                    } else {
                        imageView = guestBinding.ivSensicalGaming
                        textView = guestBinding.tvSensicalGaming
                    }
                     fragment.loadImage(imageView, image)
                     textView?.text = ageText
                }
                 else -> {}
            }

        }
    }
}
