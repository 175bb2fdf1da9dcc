// Stand-in for zxing's com.google.zxing.datamatrix.encoder.HighLevelEncoder: only the two members
// the app calls, written from what their names say.
package com.google.zxing.datamatrix.encoder;

public final class HighLevelEncoder {
    static final int ASCII = 0;
    static final int C40 = 1;
    static final int TEXT = 2;
    static final int X12 = 3;
    static final int EDIFACT = 4;
    static final int BASE256 = 5;

    /**
     * The encodation mode that needs the fewest codewords for the rest of the message from
     * startpos, counting the switch out of currentMode; a tie keeps currentMode. A character a
     * mode cannot hold costs it the way out to ASCII and back.
     */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] costs = new float[6];
        for (int mode = ASCII; mode <= BASE256; mode++) {
            if (mode != currentMode) {
                // Leaving a mode other than ASCII takes an unlatch first; Base 256 adds a length field.
                costs[mode] = (currentMode == ASCII || mode == ASCII ? 1 : 2) + (mode == BASE256 ? 1 : 0);
            }
        }
        for (int i = startpos; i < msg.length(); i++) {
            char c = msg.charAt(i);
            boolean digit = c >= '0' && c <= '9';
            boolean extended = c > 127;
            costs[ASCII] += digit ? 0.5f : extended ? 2f : 1f;
            costs[C40] += digit || c == ' ' || (c >= 'A' && c <= 'Z') ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            costs[TEXT] += digit || c == ' ' || (c >= 'a' && c <= 'z') ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            costs[X12] += digit || c == ' ' || c == '\r' || c == '*' || c == '>' || (c >= 'A' && c <= 'Z') ? 2f / 3 : 4f;
            costs[EDIFACT] += c >= ' ' && c <= '^' ? 0.75f : 4f;
            costs[BASE256] += 1f;
        }
        int best = currentMode;
        for (int mode = ASCII; mode <= BASE256; mode++) {
            if (costs[mode] < costs[best]) {
                best = mode;
            }
        }
        return best;
    }

    public static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ")");
    }
}
