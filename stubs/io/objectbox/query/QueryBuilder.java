// Stand-in for ObjectBox (io.objectbox.query): collects equality conditions on properties (all
// must hold) and the result order. b and c are the short names the project calls for
// equal(String) and order(Property, flags).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<Comparator<Object>> orders = new ArrayList<>();

    /** Reverts the order from ascending (default) to descending. */
    public static final int DESCENDING = 1;
    /** Upper case letters sort before lower case ones; by default strings compare case-insensitively. */
    public static final int CASE_SENSITIVE = 2;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<?> property, String value) {
        conditions.add(e -> {
            Object v = property.valueOf(e);
            return v == null ? value == null : v.toString().equals(value);
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<?> property, long value) {
        conditions.add(e -> {
            Object v = property.valueOf(e);
            if (v instanceof Boolean) return ((Boolean) v ? 1L : 0L) == value;
            return v instanceof Number && ((Number) v).longValue() == value;
        });
        return this;
    }

    public QueryBuilder<T> b(Property<?> property, String value) {
        return equal(property, value);
    }

    /** Orders the results by the property's value, ascending unless flags has DESCENDING; nulls come first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<?> property, int flags) {
        Comparator<Object> byValue = (a, b) -> {
            Object x = property.valueOf(a);
            Object y = property.valueOf(b);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            if (x instanceof String && (flags & CASE_SENSITIVE) == 0) return ((String) x).compareToIgnoreCase((String) y);
            return ((Comparable) x).compareTo(y);
        };
        orders.add((flags & DESCENDING) != 0 ? byValue.reversed() : byValue);
        return this;
    }

    public QueryBuilder<T> order(Property<?> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> c(Property<?> property, int flags) {
        return order(property, flags);
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), new ArrayList<>(orders));
    }
}
