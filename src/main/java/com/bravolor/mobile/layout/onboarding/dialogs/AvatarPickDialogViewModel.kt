/*
 * Holds the avatar presenters and the current selection for AvatarPickDialog. It loads avatar tags
 * through GetAvatarsUseCase and flags the tag that equals the initial tag as selected. The dialog
 * writes selectedIndex and mutableSelectedIndices directly, and the save listener reads both.
 */
package com.bravolor.mobile.layout.onboarding.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.presenters.AvatarCardPresenter
import com.bravolor.sensical.domain.media.usecases.GetAvatarsUseCase
import kotlinx.coroutines.launch

class AvatarPickDialogViewModel(
    private val initialTag: String?,
    private val getAvatarsUseCase: GetAvatarsUseCase,
) : ViewModel() {
    val mutableSelectedIndices = MutableLiveData<List<Int>>()
    val selectedIndices: LiveData<List<Int>> = mutableSelectedIndices

    /**
     * Index into avatars; null until a loaded tag matches initialTag or a card is clicked.
     */
    var selectedIndex: Int? = null

    val mutableAvatars = MutableLiveData<List<AvatarCardPresenter>>(arrayListOf())
    val avatars: LiveData<List<AvatarCardPresenter>> = mutableAvatars

    fun loadFirestoreAvatars(avatarSize: Int) {
        viewModelScope.launch {
            // A failed load is ignored and leaves the previous list in place. If several tags
            // equal initialTag, all of them are flagged but selectedIndex keeps the last one's
            // index. Every card gets a square avatarSize configuration.
            getAvatarsUseCase().onFailure { error ->
            }.onSuccess { tags ->
                mutableAvatars.value = tags.mapIndexed { index, tag ->
                    val isSelected = tag == initialTag
                    if (isSelected) selectedIndex = index
                    AvatarCardPresenter(tag, isSelected, CardConfiguration.Custom(avatarSize, avatarSize))
                }
            }
        }
    }
}
