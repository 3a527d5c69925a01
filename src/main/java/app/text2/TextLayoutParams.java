/*
 * Holds the paint, text direction, break strategy and hyphenation frequency used to lay out text,
 * so these can be compared, hashed or printed. Instances are built either from
 * PrecomputedText.Params or from the four values directly. equals and hashCode read the paint's
 * text attributes rather than its identity, so separate TextPaint objects with the same settings
 * count as equal.
 */
package app.text2;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
	public final TextPaint paint;
	public final TextDirectionHeuristic direction;
	public final int breakStrategy;
	public final int hyphenationFrequency;
	
	/**
	 * Copies the four values out of the platform params, whose class exists from API 28 onward.
	 */
	public TextLayoutParams(final PrecomputedText.Params params) {
		paint = params.getTextPaint();
		direction = params.getTextDirection();
		breakStrategy = params.getBreakStrategy();
		hyphenationFrequency = params.getHyphenationFrequency();
	}
	
	public TextLayoutParams(final TextPaint textPaint,
						final TextDirectionHeuristic textDirection, final int strategy, final int frequency) {
		// On API 29 and later the values are also built into PrecomputedText params. The fields are set the same
		// way on every level.
		if (Build.VERSION.SDK_INT >= 29) {
			new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(strategy)
					.setHyphenationFrequency(frequency).setTextDirection(textDirection).build();
		}
		paint = textPaint;
		direction = textDirection;
		breakStrategy = strategy;
		hyphenationFrequency = frequency;
	}
	
	@Override
	public final boolean equals(final Object other) {
		if (other == this) return true;
		if (!(other instanceof TextLayoutParams)) return false;
		
		final TextLayoutParams params = (TextLayoutParams) other;
		// Compares paint attributes by value, and any mismatch returns false before the typeface
		// is checked.
		if (breakStrategy != params.breakStrategy
				|| hyphenationFrequency != params.hyphenationFrequency
				|| paint.getTextSize() != params.paint.getTextSize()
				|| paint.getTextScaleX() != params.paint.getTextScaleX()
				|| paint.getTextSkewX() != params.paint.getTextSkewX()
				|| paint.getLetterSpacing() != params.paint.getLetterSpacing()
				|| paint.isElegantTextHeight() != params.paint.isElegantTextHeight()
				|| !TextUtils.equals(paint.getFontFeatureSettings(), params.paint.getFontFeatureSettings())
				|| paint.getFlags() != params.paint.getFlags()
				|| !paint.getTextLocales().equals(params.paint.getTextLocales())) {
			return false;
		}
		
		// condition is true when the typefaces differ: one is null and the other is not, or both
		// are non-null and unequal.
		boolean condition = paint.getTypeface() == null
				? params.paint.getTypeface() != null
				: !paint.getTypeface().equals(params.paint.getTypeface());
		// When the typefaces match, the direction heuristic is compared by reference.
		if (!condition) return direction == params.direction;
		
		return false;
	}
	
	@Override
	public final int hashCode() {
		// Hashes a subset of what equals checks, leaving out font feature settings, so equal
		// params still get equal hashes.
		return Objects.hash(paint.getTextSize(), paint.getTextScaleX(),
				paint.getTextSkewX(), paint.getLetterSpacing(), paint.getFlags(),
				paint.getTextLocales(), paint.getTypeface(), paint.isElegantTextHeight(),
				direction, breakStrategy, hyphenationFrequency);
	}
	
	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder("{");
		stringBuilder.append("textSize=" + paint.getTextSize());
		stringBuilder.append(", textScaleX=" + paint.getTextScaleX());
		stringBuilder.append(", textSkewX=" + paint.getTextSkewX());
		int i = Build.VERSION.SDK_INT;
		stringBuilder.append(", letterSpacing=" + paint.getLetterSpacing());
		stringBuilder.append(", elegantTextHeight=" + paint.isElegantTextHeight());
		stringBuilder.append(", textLocale=" + paint.getTextLocales());
		stringBuilder.append(", typeface=" + paint.getTypeface());
		// Variation settings are printed only on API 26 and later.
		if (i >= 26) stringBuilder.append(", variationSettings=" + paint.getFontVariationSettings());
		stringBuilder.append(", textDir=" + direction);
		stringBuilder.append(", breakStrategy=" + breakStrategy);
		stringBuilder.append(", hyphenationFrequency=" + hyphenationFrequency);
		stringBuilder.append("}");
		return stringBuilder.toString();
	}
}
