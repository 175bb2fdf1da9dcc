package l7;

/**
 * The state of a Data Matrix encoding: the message, the position reached in it, the codewords
 * written so far and the smallest symbol that holds them.
 */
public final class EncoderContext {
    /** Data codewords of the square ECC 200 symbols, 10x10 up to 144x144. */
    private static final int[] CAPACITIES = {3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174, 204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558};

    public final String message;
    public final StringBuilder codewords;
    public int pos;
    /** The mode to switch to next, or -1 to stay. */
    public int newEncoding = -1;
    /** Characters at the end of the message that are left out. */
    public int skipAtEnd;
    public SymbolInfo symbolInfo;

    public EncoderContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return pos < message.length() - skipAtEnd;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    /** Picks the smallest symbol holding len codewords, unless the current one already does. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            for (int capacity : CAPACITIES) {
                if (capacity >= len) {
                    symbolInfo = new SymbolInfo(capacity);
                    return;
                }
            }
            throw new IllegalArgumentException("No symbol holds " + len + " data codewords");
        }
    }

    public static final class SymbolInfo {
        private final int dataCapacity;

        public SymbolInfo(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }

        public int getDataCapacity() {
            return dataCapacity;
        }
    }
}
