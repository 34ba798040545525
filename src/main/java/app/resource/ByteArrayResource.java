/*
 * Wraps a byte array as a Glide Resource, reporting the array length as its size and returning the
 * same array from every get; recycle frees nothing.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        super();
        // Throws on null, so getSize can always read data.length.
        Preconditions.checkNotNull(data);

        this.data = data;
    }

    @Override
    public final int getSize() {
        return data.length;
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return data;
    }
}
