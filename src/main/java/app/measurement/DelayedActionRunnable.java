/*
 * Holds an event, its origin and an owner. When run, it flushes the owner's event sink and only
 * then dispatches the event, with that origin, to the same sink.
 */
package app.measurement;

public final class DelayedActionRunnable implements Runnable {

    public final EventOwner owner;

    public final EventParcel event;

    public final String origin;

    public DelayedActionRunnable(EventOwner eventOwner, EventParcel eventParcel, String str) {
        this.owner = eventOwner;
        this.event = eventParcel;
        this.origin = str;
    }

    @Override
    public final void run() {
        EventOwner owner = this.owner;
        owner.eventSink.flush();
        EventParcel event = this.event;
        String origin = this.origin;
        owner.eventSink.dispatch(event, origin);
    }
}
