/*
 * Wraps text in Unicode direction marks and embeddings so it displays correctly inside a
 * left-to-right or right-to-left context. getEntryDirection and getExitDirection scan a string
 * with BidiScanner, from the front and from the back, while tracking embedding depth. Each returns
 * -1 for left-to-right, 1 for right-to-left, or 0 when the direction is undecided. unicodeWrap
 * combines those results with the shared heuristics to choose a mark before and after the text,
 * and adds an embedding around the text when its direction differs from the formatter's.
 */
package app.text2;

import app.bidi.DirectionalityHeuristic;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
	/**
	 * Shared instances for each context direction, built in the static block.
	 */
	public static final BidiFormatter LTR;
	public static final BidiFormatter RTL;
	public static final String LRM;
	public static final String RLM;
	/**
	 * True for a right-to-left context; it decides whether LRM or RLM marks are added.
	 */
	public final boolean isRtl;
	
	static {
		DirectionalityHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
		// Left-to-right and right-to-left marks, appended around wrapped text.
		LRM = Character.toString('\u200e');
		RLM = Character.toString('\u200f');
		LTR = new BidiFormatter(false);
		RTL = new BidiFormatter(true);
	}
	
	public BidiFormatter(final boolean rtl) {
		DirectionalityHeuristic heuristic = TextDirectionHeuristics.LTR_HEURISTIC;
		isRtl = rtl;
	}
	
	public static int getEntryDirection(final CharSequence text) {
		BidiScanner scanner = new BidiScanner(text);
		scanner.index = 0;
		
		int firstContentLevel = 0, lastEmbeddingDir = 0, embeddingLevel = 0;
		
		// A strong character at level 0 returns at once. Other content at level 0 keeps the loop
		// going, so it stops at the end or at the first content found inside an embedding.
		while (scanner.index < scanner.length && firstContentLevel == 0) {
			// Reads the directionality of the next code point.
			CharSequence chars = scanner.text;
			byte directionality;
			scanner.lastChar = chars.charAt(scanner.index);
			// A high surrogate is read as a whole code point, and the index moves past the full
			// pair.
			if (Character.isHighSurrogate(scanner.lastChar)) {
				int codePoint = Character.codePointAt(chars, scanner.index);
				scanner.index += Character.charCount(codePoint);
				directionality = Character.getDirectionality(codePoint);
			} else {
				scanner.index++;
				// Characters below U+0700 use BidiScanner's lookup table; all others ask
				// Character.
				directionality = scanner.lastChar < '\u0700' ? BidiScanner.DIRECTIONALITY_TABLE[scanner.lastChar]
						: Character.getDirectionality(scanner.lastChar);
			}
			switch (directionality) {
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
				if (embeddingLevel == 0) return -1;
				break;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
				if (embeddingLevel == 0) return 1;
				break;
			// Boundary neutrals skip the assignment below, so they never count as content.
			case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL: continue;
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE: embeddingLevel++; lastEmbeddingDir = -1; continue;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE: embeddingLevel++; lastEmbeddingDir = 1; continue;
			case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT: embeddingLevel--; lastEmbeddingDir = 0; continue;
			default: break;
			}
			// Records the depth at which content appeared; a non-zero value ends the loop.
			firstContentLevel = embeddingLevel;
		}
		if (firstContentLevel != 0) {
			// The last code that opened an embedding decides the result. For example, RLE followed
			// by 'a' returns 1.
			if (lastEmbeddingDir != 0) return lastEmbeddingDir;
			// Otherwise the scan walks back to the embedding that opened the content's level. Each
			// PDF passed on the way back raises the level, and each embedding start lowers it.
			while (scanner.index > 0) {
				switch (scanner.previousDirectionality()) {
				case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
				case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE: if (firstContentLevel == embeddingLevel) return -1; break;
				case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
				case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE: if (firstContentLevel == embeddingLevel) return 1; break;
				case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT: embeddingLevel++; continue;
				default: continue;
				}
				embeddingLevel--;
			}
		}
		// Empty text, or text with only neutrals at level 0, gives 0.
		return 0;
	}
	
	public static int getExitDirection(final CharSequence text) {
		BidiScanner scanner = new BidiScanner(text);
		scanner.index = scanner.length;
		
		int embeddingLevel = 0, lastContentLevel = 0;
		
		while (scanner.index > 0) {
			switch (scanner.previousDirectionality()) {
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
				if (embeddingLevel == 0) return -1;
				// Remembers the depth of the last content, so the embedding that opened it decides
				// the result.
				if (lastContentLevel == 0) lastContentLevel = embeddingLevel;
				break;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
				if (embeddingLevel == 0) return 1;
				if (lastContentLevel == 0) lastContentLevel = embeddingLevel;
				break;
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
			// An embedding start at the content's depth gives its direction. For example, reading
			// RLE 'a' PDF backwards, PDF raises the level to 1, 'a' records 1, and RLE matches and
			// returns 1.
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE: if (lastContentLevel == embeddingLevel) return -1; embeddingLevel--; break;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE: if (lastContentLevel == embeddingLevel) return 1; embeddingLevel--; break;
			case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT: embeddingLevel++; break;
			case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL: break;
			// Neutral content also records its depth, but it never returns a result by itself.
			default: if (lastContentLevel == 0) lastContentLevel = embeddingLevel; break;
			}
		}
		return 0;
	}
	
	public final SpannableStringBuilder unicodeWrap(final CharSequence text) {
		DirectionalityHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
		// Null text gives null.
		if (text == null) return null;
		
		boolean isRtlText = heuristic.isRtl(text, text.length());
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		boolean isRtlContext = isRtlText ? TextDirectionHeuristics.RTL_HEURISTIC.isRtl(text, text.length())
				: TextDirectionHeuristics.LTR_HEURISTIC.isRtl(text, text.length());
		
		// An LTR formatter adds LRM when isRtlContext is true or the text enters right-to-left. An
		// RTL formatter adds RLM when isRtlContext is false or the text enters left-to-right.
		// Otherwise nothing is added.
		spannableStringBuilder.append(!isRtl && (isRtlContext || getEntryDirection(text) == 1)
				? LRM : isRtl && (!isRtlContext || getEntryDirection(text) == -1)
				? RLM : "");
		
		// A direction mismatch wraps the text in RLE (U+202B) or LRE (U+202A) and closes it with
		// PDF (U+202C).
		if (isRtlText != isRtl) {
			spannableStringBuilder.append(isRtlText ? '\u202b' : '\u202a');
			spannableStringBuilder.append(text);
			spannableStringBuilder.append('\u202c');
		} else {
			spannableStringBuilder.append(text);
		}
		
		// Computed the same way as isRtlContext; here it is paired with the exit direction to
		// choose the trailing mark.
		boolean isRtlExit = isRtlText ? TextDirectionHeuristics.RTL_HEURISTIC.isRtl(text, text.length())
				: TextDirectionHeuristics.LTR_HEURISTIC.isRtl(text, text.length());
		
		spannableStringBuilder.append(!isRtl && (isRtlExit || getExitDirection(text) == 1)
				? LRM : isRtl && (!isRtlExit || getExitDirection(text) == -1)
				? RLM : "");
		
		return spannableStringBuilder;
	}
}
