/*
 * Wraps one non-null Boolean, Number or String in a final field and converts it on demand to
 * double, float, int, long, BigInteger, Number or String. A numeric getter uses the Number
 * directly and otherwise parses the text from k(), so a Boolean reaches Double.parseDouble("true")
 * and throws NumberFormatException. Strings become numbers through t(), which wraps them in
 * StringNumber. equals and hashCode compare integral types by long value, BigDecimals by compareTo
 * and other numbers by double value.
 */
package com.google.gson;

import app.ui.adapter.NumberParsing;
import app.ui.adapter.StringNumber;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class w extends r_2 {
    /**
     * Holds one of Boolean, Number or String, set once by a constructor that rejects null with
     * NullPointerException.
     */
    public final Serializable a;

    public w(Boolean bool) {
        Objects.requireNonNull(bool);
        this.a = bool;
    }

    public w(Number number) {
        Objects.requireNonNull(number);
        this.a = number;
    }

    public w(String str) {
        Objects.requireNonNull(str);
        this.a = str;
    }

    // True when the value is an integral number type.
    public static boolean u(w primitive) {
        // Only BigInteger, Long, Integer, Short and Byte count, so BigDecimal, Double, Float and a
        // StringNumber made from text such as "7" all return false.
        Serializable value = primitive.a;
        if (value instanceof Number) {
            Number number = (Number) value;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.google.gson.r_2
    public final double e() {
        Object value = this.a;
        // A Number converts directly; otherwise the text is parsed, so "2.5" gives 2.5 and a
        // Boolean throws NumberFormatException.
        return value instanceof Number ? t().doubleValue() : Double.parseDouble(k());
    }

    public final BigInteger n() {
        Object value = this.a;
        // A BigInteger is returned as is, so values beyond the long range keep full precision.
        if (value instanceof BigInteger) {
            return (BigInteger) value;
        }
        boolean integral = false;
        if (value instanceof Number) {
            Number number = (Number) value;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                integral = true;
            }
        }
        if (integral) {
            // The other integral types fit in a long, so widening through longValue loses nothing.
            return BigInteger.valueOf(t().longValue());
        }
        // Non-integral numbers and strings go through their text, so "1.5", or a Double 2.0
        // printed as "2.0", makes the BigInteger constructor throw NumberFormatException.
        String str = k();
        NumberParsing.checkNumberString(str);
        return new BigInteger(str);
    }

    @Override // com.google.gson.r_2
    public final String k() {
        String str;
        String text;
        Object value = this.a;
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number) {
            // Numbers print through their own toString, so Double 1.0 gives "1.0" and Integer 1
            // gives "1".
            text = t().toString();
        } else {
            if (value instanceof Boolean) {
                str = ((Boolean) value).toString();
                return str;
            }
            throw new AssertionError("Unexpected value type: " + value.getClass());
        }
        return text;
    }

    @Override // com.google.gson.r_2
    public final int h() {
        // Text goes through Integer.parseInt, so "1.5" throws, while a Double 1.5 truncates to 1
        // through intValue.
        return this.a instanceof Number ? t().intValue() : Integer.parseInt(k());
    }

    @Override // com.google.gson.r_2
    public final float g() {
        return this.a instanceof Number ? t().floatValue() : Float.parseFloat(k());
    }

    public final boolean equals(Object obj) {
        double doubleValue;
        double otherDoubleValue;
        if (this == obj) {
            return true;
        }
        if (obj == null || w.class != obj.getClass()) {
            return false;
        }
        w other = (w) obj;
        Object value = this.a;
        Object otherValue = other.a;
        if (value == null) {
            return otherValue == null;
        }
        // Two integral values compare by long when neither is a BigInteger, so Integer 5 equals
        // Long 5; if either is a BigInteger, both are widened through n() and compared exactly.
        if (u(this) && u(other)) {
            if (!(value instanceof BigInteger) && !(otherValue instanceof BigInteger)) {
                return t().longValue() == other.t().longValue();
            }
            return n().equals(other.n());
        }
        // If either side is a String or a Boolean, plain equals applies, so "1" and Integer 1 are
        // not equal.
        if (!(value instanceof Number) || !(otherValue instanceof Number)) {
            return value.equals(otherValue);
        }
        // Two BigDecimals compare with compareTo, so 1.0 and 1.00 are equal despite their
        // different scales.
        if ((value instanceof BigDecimal) && (otherValue instanceof BigDecimal)) {
            Object thisDecimal = this.a;
            BigDecimal bigDecimal = thisDecimal instanceof BigDecimal ? (BigDecimal) thisDecimal : NumberParsing.parseBigDecimal(k());
            Object otherDecimal = other.a;
            return bigDecimal.compareTo(otherDecimal instanceof BigDecimal ? (BigDecimal) otherDecimal : NumberParsing.parseBigDecimal(other.k())) == 0;
        }
        // Any other pair of numbers compares as doubles, so Integer 1 equals Double 1.0, and two
        // NaNs count as equal even though NaN == NaN is false.
        doubleValue = t().doubleValue();
        otherDoubleValue = other.t().doubleValue();
        return doubleValue == otherDoubleValue || (Double.isNaN(doubleValue) && Double.isNaN(otherDoubleValue));
    }

    @Override // com.google.gson.r_2
    public final long i() {
        // As in h(), a Number is narrowed, so 3.9 becomes 3, while text must be a plain integer
        // literal for Long.parseLong.
        return this.a instanceof Number ? t().longValue() : Long.parseLong(k());
    }

    public final int hashCode() {
        long doubleToLongBits;
        Object value = this.a;
        if (value == null) {
            return 31;
        }
        // An integral value hashes its long with the high and low halves XORed, so Long 5 gives 5.
        if (u(this)) {
            doubleToLongBits = t().longValue();
        } else {
            if (!(value instanceof Number)) {
                return value.hashCode();
            }
            // Other numbers hash the bit pattern of their double value, folded the same way.
            doubleToLongBits = Double.doubleToLongBits(t().doubleValue());
        }
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public final Number t() {
        Object value = this.a;
        if (value instanceof Number) {
            return (Number) value;
        }
        // Text is wrapped in StringNumber here, not parsed.
        if (value instanceof String) {
            return new StringNumber((String) value);
        }
        // A Boolean ends here, so t() on a Boolean throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
}
