/*
 * Probes once, in the static initializer, whether java.sql classes can be loaded. If they can, it
 * publishes the SQL Date, Time and Timestamp adapter factories plus two SqlDateTypeFactory
 * instances. If not, every factory field is null, so code that reads them must check
 * SQL_TYPES_AVAILABLE or null first.
 */
package app.sqltypes;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypesSupport {

    public static final boolean SQL_TYPES_AVAILABLE;
    public static final SqlDateTypeFactory sqlDateFactory;
    public static final SqlDateTypeFactory sqlTimestampFactory;
    public static final TypeAdapterFactory sqlDateAdapterFactory;
    public static final TypeAdapterFactory sqlTimeAdapterFactory;
    public static final TimestampTypeAdapterFactory sqlTimestampAdapterFactory;

    static {
        boolean sqlTypesAvailable;
        try {
            // Loading the class by name is the probe: ClassNotFoundException means the platform
            // lacks java.sql.
            Class.forName("java.sql.Date");
            sqlTypesAvailable = true;
        } catch (ClassNotFoundException e) {
            sqlTypesAvailable = false;
        }
        SQL_TYPES_AVAILABLE = sqlTypesAvailable;

        if (SQL_TYPES_AVAILABLE) {
            sqlDateFactory = new SqlDateTypeFactory(Date.class, 0);
            // Both factories are instances of one class, told apart by their type and the 0 or 1
            // argument.
            sqlTimestampFactory = new SqlDateTypeFactory(Timestamp.class, 1);

            sqlDateAdapterFactory = SqlDateTypeAdapter.FACTORY;
            sqlTimeAdapterFactory = SqlTimeTypeAdapter.FACTORY;
            sqlTimestampAdapterFactory = TimestampTypeAdapter.FACTORY;
        } else {
            sqlDateFactory = null;
            sqlTimestampFactory = null;
            sqlDateAdapterFactory = null;
            sqlTimeAdapterFactory = null;
            sqlTimestampAdapterFactory = null;
        }
    }
}
