package coil;

/**
 * Every factory instance hands out the shared ImageLoader.DEFAULT rather than building its own
 * loader.
 */
public final class DefaultImageLoaderFactory implements ImageLoader.Factory {
    public final ImageLoader imageLoader;

    public DefaultImageLoaderFactory() {
        ImageLoader imageLoader = ImageLoader.DEFAULT;
        this.imageLoader = imageLoader;
    }
}
