/*
 * Gson adapter for java.sql.Time, reachable only through FACTORY. It stores times as 12-hour text
 * with an AM/PM marker in a shared format and maps JSON null to null.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;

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
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, com.google.gson.reflect.TypeToken type) {
            // Only the exact raw type java.sql.Time matches; any other type gets null so Gson
            // keeps looking.
            return type.getRawType() == Time.class ? new SqlTimeTypeAdapter() : null;
        }
    };

    /**
     * Default-locale formatter shared by read and write. SimpleDateFormat is not thread-safe, so
     * each use locks on this.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    @Override
    public final Time read(com.google.gson.stream.JsonReader in) throws IOException {
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                Date date = format.parse(s);
                // With no date fields parsed, the date defaults to 1 January 1970, so "06:59:11
                // PM" becomes 18:59:11 on that day in the default time zone.
                return new Time(date.getTime());
            } catch (ParseException e) {
                // Unparsable text is reported as a JsonSyntaxException with the input and the JSON
                // path just read.
                throw new JsonSyntaxException(
                        "Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
            } finally {
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, Object value) throws IOException {
        Time time = (Time) value;
        if (time == null) {
            out.nullValue();
            return;
        }
        String timeFormatAsString;
        synchronized (this) {
            timeFormatAsString = format.format(time);
        }
        out.value(timeFormatAsString);
    }
}
