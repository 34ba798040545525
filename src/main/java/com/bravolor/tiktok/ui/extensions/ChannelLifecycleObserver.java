/*
 * Forwards every lifecycle event of the observed owner into a coroutine SendChannel, so coroutine
 * code can receive lifecycle changes as channel elements.
 */
package com.bravolor.tiktok.ui.extensions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.channels.SendChannel;

public final class ChannelLifecycleObserver implements LifecycleEventObserver {

    /**
     * Receives each event; the source owner is not sent along with it.
     */
    public final SendChannel<Lifecycle.Event> channel;

    public ChannelLifecycleObserver(SendChannel<Lifecycle.Event> channel) {
        this.channel = channel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // offer is the Java-callable form of trySend (trySend's JVM name is mangled).
        channel.offer(event);
    }
}
