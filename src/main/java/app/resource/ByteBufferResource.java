/*
 * Lets Glide reread a ByteBuffer from its start. The Factory wraps each buffer it receives in a
 * new rewinder, and rewindAndGet moves the position back to 0 before returning the buffer. The
 * limit and contents are left untouched, and cleanup releases nothing.
 */
package app.resource;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Wraps a ByteBuffer by reference. rewindAndGet always hands back this same buffer, never a copy.
 */
public final class ByteBufferResource implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final ByteBuffer rewindAndGet() {
        // The cast makes the call bind to Buffer.position(int); the position becomes 0 and the
        // limit is kept, so a reader sees the full readable range again.
        ByteBuffer data = buffer;
        ((Buffer) data).position(0);
        return data;
    }

    @Override
    public final void cleanup() {

    }

    public static final class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public final DataRewinder<ByteBuffer> build(ByteBuffer data) {
            ByteBuffer buffer = (ByteBuffer) data;

            return new ByteBufferResource(buffer);
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            // Tells Glide which data type this factory builds rewinders for.
            return ByteBuffer.class;
        }
    }
}
