package com.bravolor.mobile.layout.parentalzone.contentfiltering

import app.domain.catalog.ShowsEntity
import com.bravolor.common.ui.dialog.AllowContentDialog
import com.bravolor.mobile.ui.custom.ToggleState
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import org.greenrobot.eventbus.EventBus as b_2

/**
 * The callback to handle the action(s) from the dialog fragment.
 * Cancel and allow.
 *
 * @param dialog The reference to the dialog.
 * @param entity The reference to the video/show entity.
 * @param fragment The reference to the parent fragment.
 */
class ContentActionCallback(
    private val dialog: AllowContentDialog,
    private val entity: MediaEntity,
    private val fragment: ContentFilteringDetailsFragment
) : AllowContentDialog.AllowContentListener {

    override fun onPrimaryAction() {
        dialog.dismiss()
    }

    /**
     * Only the secondary action changes anything; the primary action just dismisses.
     */
    override fun onSecondaryAction() {
        dialog.dismiss()

        // Entities that are neither videos nor shows are dismissed without any change.
        if (entity is VideoEntity) {
            with(fragment) {
                isRefreshed = true
                b_2.getDefault()
                    .post(ToggleState(isRefreshed))
                // The flag goes on the previous back stack entry so the profile list sees it on
                // return. With no previous entry nothing is set.
                navController.previousBackStackEntry?.savedStateHandle?.set("isRefreshed", isRefreshed)
                // profileId must already be set by initNavController, or this throws.
                viewModel.removeVideo(entity, profileId!!)
            }
        } else if (entity is ShowsEntity) {
            with(fragment) {
                isRefreshed = true
                b_2.getDefault()
                    .post(ToggleState(isRefreshed))
                navController.previousBackStackEntry?.savedStateHandle?.set("isRefreshed", isRefreshed)
                viewModel.removeShow(entity, profileId!!)
            }
        }
    }
}
