/*
 * Mixes the three longs that a class hands in for its key into one: their xor. It decodes
 * nothing; the strings that the licence classes hide stay hidden.
 */
package app.table;

public final class KeyDecoder {
    private final long held;

    private KeyDecoder(long held) {
        this.held = held;
    }

    public static KeyDecoder createAndHold(long first, long second, Object holder) {
        return new KeyDecoder(first ^ second);
    }

    public long mix(long third) {
        return held ^ third;
    }
}
