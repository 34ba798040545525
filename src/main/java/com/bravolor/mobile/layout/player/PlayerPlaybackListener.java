/*
 * Listener for the player's time-option dialog. Cancelling navigates along the rendaRia action.
 * Choosing a time launches a coroutine in the view model's scope that updates the profile's
 * parental limit, then dismisses the dialog and resumes playback.
 */
package com.bravolor.mobile.layout.player;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavOptionsBuilderKt;

import playback.VideoPlayer;

import com.bravolor.common.ui.dialog.TimeOptionDialog;

import com.bravolor.player.CoroutineUtils;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import com.bravolor.alsazo.authentication.CommonAuthenticationManager;

import com.bravolor.alsazo.authentication.ProfileState;

import tv.sensical.android.R;

public final class PlayerPlaybackListener implements TimeOptionDialog.TimeOptionListener {
    public final PlayerFragment fragment;

    public PlayerPlaybackListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onCancelled() {
        int initialIndex = PlayerFragment.INITIAL_INDEX;
        this.fragment.getNavController().navigate(R.id.action_playerFragment_to_rendaRia, null, NavOptionsBuilderKt.navOptions(EntryNavOptions.INSTANCE));
    }

    @Override
    public final void onTimeSelected(long time) {
        PlayerFragment playerFragment = this.fragment;
        PlayerViewModel viewModel = playerFragment.getViewModel();
        CommonAuthenticationManager authenticationManager = viewModel.getAuthenticationManager();
        // Clearing the manager when there are no profiles skips the limit update; a null session
        // value skips it the same way.
        if (!authenticationManager.hasProfiles()) {
            authenticationManager = null;
        }
        if (authenticationManager != null) {
            ProfileState profileState = authenticationManager.getSessionData().getValue();
            if (profileState != null) {
                // The value given to AddTimeToLimitCoroutine is the current parental time limit
                // minus the chosen time: a limit of 60 and a choice of 15 give 45.
                CoroutineUtils.INSTANCE.launchWithStart(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddTimeToLimitCoroutine(viewModel, profileState, profileState.getProfile().getCustomData().getParentalTimeLimit() - time).getBlock());
            }
        }
        // Dismissing the dialog and resuming playback happen whether or not a limit update was
        // launched, and each step is skipped only when its field is null.
        androidx.fragment.app.DialogFragment dialog = playerFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        VideoPlayer mediaPlayer2 = playerFragment.playerHelper;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setPlaying(true);
        }
    }
}
