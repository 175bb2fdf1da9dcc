package m3;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** Serves the bytes of a ByteBuffer, from index 0 to its limit, as media data. */
public final class ByteBufferDataSource extends MediaDataSource {
    private ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        // A duplicate keeps the caller's buffer position untouched.
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        int count = Math.min(size, view.remaining());
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
        buffer = null;
    }
}
