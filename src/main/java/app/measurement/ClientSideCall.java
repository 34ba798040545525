/*
 * Prepares the event owner's controller and starts its helper, then always throws
 * IllegalStateException, so call() never returns bytes; only the event owner from the constructor
 * is kept.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ClientSideCall implements Callable<byte[]> {
    public final EventOwner eventOwner;

    public ClientSideCall(EventOwner eventOwner, EventParcel eventParcel, String appId) {
        this.eventOwner = eventOwner;
    }

    @Override
    public final byte[] call() {
        EventOwner eventOwner = this.eventOwner;
        eventOwner.controller.prepare();
        ServiceHelper helper = eventOwner.controller.helper;
        AppController.checkNotNull(helper);
        helper.start();
        throw new IllegalStateException("Unexpected call on client side");
    }
}
