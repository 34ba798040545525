package app.rendaria

import androidx.lifecycle.LiveData
import app.model2.GroupUser

/**
 * Holds the callbacks, the edit-mode LiveData and the user flags that an adapter for GroupUser
 * items is configured with.
 */
data class RendaRiaAdapterConfig(
    val clickListener: (GroupUser) -> Unit,
    val avatarListener: (GroupUser) -> Unit,
    val editMode: LiveData<Boolean>,
    val currentUser: Boolean,
    val timeBlockedUser: Boolean
)
