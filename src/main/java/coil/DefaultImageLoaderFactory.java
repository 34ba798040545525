package coil;

import coil.request.ImageRequest;

/**
 * Every factory instance hands out the shared EventListener.NONE rather than building its own
 * listener.
 */
public final class DefaultImageLoaderFactory implements EventListener.Factory {
    public final EventListener imageLoader;

    public DefaultImageLoaderFactory() {
        EventListener imageLoader = EventListener.NONE;
        this.imageLoader = imageLoader;
    }

    @Override
    public EventListener create(ImageRequest request) {
        return imageLoader;
    }
}
