/*
 * Serves only the exact java.sql.Timestamp type, building its adapter on the Date adapter of the
 * requesting Gson, so timestamps follow that Gson's date settings; any other type gets null.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final TypeAdapter create(Gson gson, com.google.gson.reflect.TypeToken type) {
        final Class<?> rawType = type.getRawType();

        if (rawType != Timestamp.class) {
            return null;
        }

        TypeAdapter dateAdapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(Date.class));
        return new TimestampTypeAdapter(dateAdapter);
    }
}
