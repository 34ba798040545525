/*
 * Updates the like button from a pair of booleans: the first sets the selected state, and the two
 * together pick the animation speed.
 */
package com.bravolor.mobile.layout.player;

import androidx.lifecycle.Observer;

import com.bravolor.mobile.ui.custom.LottieImageButton;

import kotlin.Pair;

import tv.sensical.android.R;

public final class PlayerSpeedObserver<T> implements Observer {
    public final PlayerFragment fragment;

    public PlayerSpeedObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        boolean booleanValue = ((Boolean) pair.component1()).booleanValue();
        boolean booleanValue2 = ((Boolean) pair.component2()).booleanValue();
        LottieImageButton button = this.fragment.getBinding().controlsView.findViewById(R.id.btnLike);
        // Speed is 2 or 20 when the first value is true and -2 or -20 when it is false, with the
        // smaller magnitude used when the second is true; (true, false) gives 20.
        button.setSpeed(booleanValue ? booleanValue2 ? 2.0f : 20.0f : booleanValue2 ? -2.0f : -20.0f);
        button.playAnimation();
        button.setSelected(booleanValue);
    }
}
