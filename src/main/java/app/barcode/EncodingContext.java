/*
 * Holds the state of one encoding run: the message reduced to ISO-8859-1 characters, a read
 * position that encoders move forward, the codewords they append, and the symbol picked for that
 * codeword count. hasMoreChars and currentChar both read message at position. symbolInfo starts
 * out null, so updateSymbolInfo has to run before anything reads it.
 */
package app.barcode;

import java.nio.charset.StandardCharsets;

/*
  编码上下文
 */
public final class EncodingContext {

    public final String message;
    public int lastMode;

    public int position;

    public int trailingCount;

    public final StringBuilder codewords;

    public SymbolShape symbolShape;

    public EncodingContext(String text) {
        byte[] byteData = text.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(byteData.length);
        for (byte b : byteData) {
            char c = (char) (b & 0xff);
            // Each character becomes one byte, so sb.length() is the index of the source
            // character. A character that cannot be mapped, such as '€', is encoded as '?', and
            // this check tells that apart from a real '?' in the text.
            if (c == '?' && text.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.message = sb.toString();

        this.symbolShape = SymbolShape.FORCE_NONE;    // Default symbol shape
        this.codewords = new StringBuilder(text.length());
        this.lastMode = -1;
    }

    public char currentChar() {
        return message.charAt(position);
    }

    /**
     * A new symbol is looked up only when none is set yet or length exceeds the current capacity.
     */
    public void updateSymbolInfo(int length) {
        if(symbolInfo != null && length <= symbolInfo.capacity){
            return;
        }
        symbolInfo = SymbolInfo.lookup(length, symbolShape);
    }

    public void appendCodeword(char c) {
        codewords.append(c);
    }

    public boolean hasMoreChars() {
        // The last trailingCount characters are excluded. With a 10-character message and
        // trailingCount 2, reading stops at position 8.
        return position < message.length() - trailingCount;
    }

    public SymbolInfo symbolInfo; // 符号信息
}
