package app.sqltypes;

import java.util.Date;

/**
 * A java.util.Date subclass that dates may be read into (java.sql.Date is kind 0, Timestamp
 * kind 1); turns a parsed Date into that class.
 */
public final class SqlDateTypeFactory {
    public final Class<? extends Date> dateClass;
    public final int kind;

    public SqlDateTypeFactory(Class<? extends Date> dateClass, int kind) {
        this.dateClass = dateClass;
        this.kind = kind;
    }

    public Date deserialize(Date date) {
        switch (kind) {
            case 0:
                return new java.sql.Date(date.getTime());
            default:
                return new java.sql.Timestamp(date.getTime());
        }
    }
}
