package app.resource;

import data.Recyclable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Wraps a ByteBuffer by reference. getData always hands back this same buffer, never a copy.
 */
public final class ByteBufferResource implements Recyclable {
    public final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final Object getData() {
        ByteBuffer data = buffer;
        ((Buffer) data).position(0);
        return data;
    }

    @Override
    public final void recycle() {

    }

    public static final class Factory implements Recyclable.RecyclableFactory {
        @Override
        public final Recyclable createResource(Object data) {
            ByteBuffer buffer = (ByteBuffer) data;

            return new ByteBufferResource(buffer);
        }

        @Override
        public final Class<ByteBuffer> getResourceClass() {
            return ByteBuffer.class;
        }
    }
}
