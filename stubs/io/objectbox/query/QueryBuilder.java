// Stand-in for ObjectBox (io.objectbox.query): collects equality conditions on properties (all
// must hold). b and c are the short names the project calls for equal(String) and equal(long).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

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

    public QueryBuilder<T> c(Property<?> property, long value) {
        return equal(property, value);
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
