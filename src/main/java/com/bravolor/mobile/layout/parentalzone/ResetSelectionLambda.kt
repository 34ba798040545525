/*
 * Clears the selected state on a menu item's root view; used to deselect the previous item.
 */
package com.bravolor.mobile.layout.parentalzone

import app.databinding2.ProfileBinding

object ResetSelectionLambda : (ProfileBinding) -> Unit

    {
        override fun invoke(binding: ProfileBinding) {
            binding.root.isSelected = false
        }
    }
