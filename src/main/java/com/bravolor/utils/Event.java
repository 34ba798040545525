package com.bravolor.utils;

import androidx.lifecycle.f0_2;

import kf.o_2;

import sf.l_2;

/**
 * Wraps content so it is handed out at most once.
 */
public final class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public static final class EventObserver<T> implements f0_2 {
        public final l_2<T, o_2> action;

        public EventObserver(l_2<? super T, o_2> action) {

            this.action = (l_2<T, o_2>) action;
        }

        @Override
        public final void d(Object event) {
            Event<Object> content = (Event<Object>) event;
            // A null event is ignored.
            if (content != null) {
                Object value;
                // Once handled, later deliveries of the same event skip the action; a null content
                // never reaches it.
                if (content.handled) {
                    value = null;
                } else {
                    content.handled = true;
                    value = content.content;
                }
                if (value != null)
                    this.action.d((T) value);
            }
        }
    }
}
