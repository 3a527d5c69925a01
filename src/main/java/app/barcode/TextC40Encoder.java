/*
 * Turns message characters into small values for one of two character sets, chosen by mode. Mode 0
 * uses shift prefixes for characters outside its basic set, while mode 1 gives each character
 * exactly one value. In mode 1, encode and finishEncoding replace the inherited steps: characters
 * are packed into buffer, each full three go to appendTriplet, and leftover characters are handed
 * back to the context before an unlatch codeword is added. Any mode other than 1 defers encode and
 * finishEncoding to DialogUtils.
 */
package app.barcode;

import app.state.PageState;
import app.dialog.DialogUtils;

/*
  C40 系列编码（模式 0 与模式 1）
 */
public final class TextC40Encoder extends DialogUtils {
    public final int mode;

    public TextC40Encoder(int mode) {
        super(25);
        this.mode = mode;
    }

    @Override
    public void encode(EncodingContext context) {
        if (mode == 1) {
            StringBuilder buffer = new StringBuilder();
            while (context.hasMoreChars()) {
                char c = context.currentChar();
                // position moves forward before encoding, so after a break it already points past
                // every character that went into buffer.
                context.position++;
                encodeCharacter(c, buffer);
                // Mode 1 adds one value per character, so a full triplet is emitted after every
                // third character. After each triplet, if PageState.countFrom does not return 3
                // for the next three positions, the loop ends with lastMode set to 0.
                if (buffer.length() % 3 == 0) {
                    appendTriplet(context, buffer);
                    if (PageState.countFrom(context.message,
                            context.position, 3) != 3) {
                        context.lastMode = 0;
                        break;
                    }
                }
            }
            finishEncoding(context, buffer);
        }else{
            super.encode(context);
        }
    }

    /**
     * Appends the values for c to buffer and returns how many values it appended.
     */
    @Override
    public final int encodeCharacter(char c, StringBuilder buffer) {
        switch (mode) {
            case 0:     // 基本集编码
                int bytesAdvance = 1;
                if (c == ' ') {
                    buffer.append('\3');
                } else if (c >= '0' && c <= '9') {
                    buffer.append((char) (c - 44));
                } else if (c >= 'a' && c <= 'z') {
                    buffer.append((char) (c - 83));
                } else if (c < ' ') {
                    buffer.append('\0');
                    buffer.append(c);
                    bytesAdvance = 2;
                } else if (c >= '!' && c <= '/') {
                    buffer.append('\1');
                    buffer.append((char) (c - 33));                             // mode1
                    bytesAdvance = 2;
                } else if (c >= ':' && c <= '@') {
                    buffer.append('\1');
                    buffer.append((char) (c - 58 + 15));                        // mode1
                    bytesAdvance = 2;
                } else if (c >= '[' && c <= '_') {
                    buffer.append('\1');
                    buffer.append((char) (c - 91 + 22));                        // mode1
                    bytesAdvance = 2;
                } else if (c == '`') {
                    buffer.append('\2');
                    buffer.append((char) (c - 96));                             // mode2
                    bytesAdvance = 2;
                } else if (c >= 'A' && c <= 'Z') {
                    buffer.append('\2');
                    buffer.append((char) (c - 65 + 1));                         // mode2
                    bytesAdvance = 2;
                } else if (c >= '{' && c <= 127) {
                    buffer.append('\2');
                    buffer.append((char) (c - 123 + 27));                       // mode2
                    bytesAdvance = 2;
                } else {
                    buffer.append("\1\u001e");//Shift 2, Upper Shift
                    bytesAdvance = 2;
                    bytesAdvance += encodeCharacter((char) (c - 128), buffer);  // 获取补偿128的数值
                }
                return bytesAdvance;
            default:
                // Mode 1 maps space, CR, '*' and '>' to 3, 0, 1 and 2, digits to 4 to 13, and 'A'
                // to 'Z' to 14 to 39. Any other character goes to PageState.reportInvalid and
                // appends nothing. In every case the method returns 1.
                switch (c) {
                    case ' ':
                        buffer.append('\3');
                        break;
                    case '\r':
                        buffer.append('\0');
                        break;
                    case '*':
                        buffer.append('\1');
                        break;
                    case '>':
                        buffer.append('\2');
                        break;
                    default:
                        if (c >= '0' && c <= '9') {
                            buffer.append((char) (c - 48 + 4));
                        } else if (c >= 'A' && c <= 'Z') {
                            buffer.append((char) (c - 65 + 14));
                        } else {
                            PageState.reportInvalid(c);
                        }
                        break;
                }
                return 1;
        }
    }

    @Override
    public final int getCodewordsPerUnit() {
        switch (mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public void finishEncoding(EncodingContext context, StringBuilder buffer) {
        if (mode == 1) {
            StringBuilder sb = context.codewords;
            // symbolInfo is refreshed for the current codeword count, so capacity minus that count
            // gives the number of codewords still free.
            context.updateSymbolInfo(sb.length());
            int availableWords = context.symbolInfo.capacity - sb.length();
            int count = buffer.length();
            // Moving position back by buffer.length() returns the characters still held in buffer
            // to the message, since mode 1 appends exactly one value per character.
            context.position -= count;
            // 254 is skipped only when the characters left equal the free codewords and both are
            // at most 1, for example one character left and one free codeword. In every other case
            // it is appended.
            if (context.message.length() - context.trailingCount - context.position > 1 || availableWords > 1 ||
                    context.message.length() - context.trailingCount - context.position != availableWords) {
                context.appendCodeword((char) 254); //Unlatch (254)
            }
            // lastMode is set to 0 only when nothing earlier has set it.
            if (context.lastMode < 0) {
                context.lastMode = 0;
            }
        } else {
            super.finishEncoding(context, buffer);
        }
    }

}
