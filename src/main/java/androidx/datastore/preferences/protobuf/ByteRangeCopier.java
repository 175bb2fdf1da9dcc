package androidx.datastore.preferences.protobuf;

/** Copies size bytes from offset of an array into a new array. */
public interface ByteRangeCopier {
    byte[] copyRange(int offset, byte[] bytes, int size);
}
