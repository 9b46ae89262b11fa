package collections;

/** Array copy helper (Kotlin's ByteArray.copyInto). */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** Copies all of src into the start of dst and returns dst. */
    public static byte[] copyInto(byte[] src, byte[] dst) {
        System.arraycopy(src, 0, dst, 0, src.length);
        return dst;
    }
}
