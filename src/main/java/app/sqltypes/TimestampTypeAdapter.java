/*
 * Handles java.sql.Timestamp by delegating to a java.util.Date adapter. Reads go through that
 * adapter and are rewrapped as Timestamp, and writes pass the Timestamp over directly, since it is
 * a Date.
 */
package app.sqltypes;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends TypeAdapter {

    public static final TimestampTypeAdapterFactory FACTORY = new TimestampTypeAdapterFactory();

    public final TypeAdapter dateAdapter;

    public TimestampTypeAdapter(TypeAdapter adapter) {
        this.dateAdapter = adapter;
    }

    @Override
    public final Timestamp read(com.google.gson.stream.JsonReader in) throws IOException, MalformedURLException, UnknownHostException {
        Date date = (Date) dateAdapter.read(in);
        // A null date from the delegate stays null; otherwise the Timestamp keeps the same epoch
        // millis.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        dateAdapter.write(out, timestamp);
    }
}
