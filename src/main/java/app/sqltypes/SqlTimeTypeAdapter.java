package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.y_2;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes SQL times in the format:
 * <br />
 * <code>hh:mm:ss a</code>
 * <br />
 * For example: <i>06:59:11 PM</i>
 */
public final class SqlTimeTypeAdapter extends TypeAdapter {
    /**
     * Returns a new adapter only for the exact raw type java.sql.Time. Null leaves every other
     * type, subclasses included, to other factories.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter a(Gson gson, F5.a_2 type) {
            return type.getRawType() == Time.class ? new SqlTimeTypeAdapter() : null;
        }
    };

    /**
     * hh is the 12-hour clock, so the "a" marker is required: "06:59:11 PM" reads as 18:59:11.
     * Guarded by synchronized(this) because SimpleDateFormat is not thread-safe.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    @Override
    public final Time b(G5.a_2 in) throws IOException {
        // A JSON null is consumed and read as a null Time.
        if (in.a0() == G5.b_2.NULL) {
            in.W();
            return null;
        }
        String s = in.Y();
        synchronized (this) {
            // Parsing may change the format's time zone, so the finally block restores it.
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                // No date fields are parsed, so the date part defaults to January 1, 1970.
                Date date = format.parse(s);
                return new Time(date.getTime());
            } catch (ParseException e) {
                throw new y_2(
                        "Failed parsing '" + s + "' as SQL Time; at path " + in.D(true), e);
            } finally {
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public final void c(G5.c_2 out, Object value) throws IOException {
        Time time = (Time) value;
        // A null value is written as a JSON null.
        if (time == null) {
            out.E();
            return;
        }
        String timeFormatAsString;
        synchronized (this) {
            timeFormatAsString = format.format(time);
        }
        out.V(timeFormatAsString);
    }
}
