/*
 * Wraps a value so it is acted on once: EventObserver marks each Event handled on first delivery
 * and calls its action only then, so delivering the same Event again runs nothing.
 */
package com.bravolor.utils;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public static final class EventObserver<T> implements Observer<Event<T>> {
        public final Function1<T, Unit> action;

        public EventObserver(Function1<? super T, Unit> action) {

            this.action = (Function1<T, Unit>) action;
        }

        @Override
        public final void onChanged(Event<T> event) {
            Event<T> content = event;
            if (content != null) {
                T value;
                // A handled event is skipped; a null content also skips the action, but handled is
                // still set on first delivery.
                if (content.handled) {
                    value = null;
                } else {
                    content.handled = true;
                    value = content.content;
                }
                if (value != null)
                    this.action.invoke(value);
            }
        }
    }
}
