/*
 * Gson adapter for java.sql.Date, created only through FACTORY. It reads and writes dates as text
 * in a shared format and maps JSON null to null in both directions.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Reads and writes SQL dates in the format:
 * <br />
 * <code>MMM d, yyyy</code>
 * <br />
 * For example: <i>May 18, 1945</i>
 */
public final class SqlDateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, com.google.gson.reflect.TypeToken type) {
            // Only the exact raw type java.sql.Date matches; returning null lets Gson try its
            // other factories. Each call creates a new adapter with its own formatter.
            return type.getRawType() == Date.class ? new SqlDateTypeAdapter() : null;
        }
    };

    /**
     * Uses the default locale, so month names depend on it. SimpleDateFormat is not thread-safe,
     * so both read and write lock on this.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {}

    @Override
    public final Date read(com.google.gson.stream.JsonReader in) throws IOException {
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            // The time zone is saved and then restored in finally, so a parse cannot leave the
            // shared format altered.
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                // "May 18, 1945" parses to midnight of that day in the default time zone, kept as
                // epoch millis.
                return new Date(format.parse(s).getTime());
            } catch (ParseException e) {
                // Unparsable text becomes a JsonSyntaxException carrying the input and the JSON
                // path.
                throw new JsonSyntaxException(
                        "Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
            } finally {
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, Object value) throws IOException {
        Date date = (Date) value;
        if (date == null) {
            out.nullValue();
            return;
        }
        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = format.format(date);
        }
        out.value(dateFormatAsString);
    }
}
