package com.bravolor.tiktok.ui.extensions;

import androidx.lifecycle.o_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.v_2;

import kotlinx.coroutines.channels.q_2;

public final class ChannelLifecycleObserver implements s_2 {

    public final q_2 channel;

    public ChannelLifecycleObserver(q_2 channel) {
        this.channel = channel;
    }

    /**
     * Every event received is handed to channel, with no filtering.
     */
    @Override
    public final void c(v_2 source, o_2.b_2 event) {
        channel.j(event);
    }
}
