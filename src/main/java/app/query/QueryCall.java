package app.query;

import java.util.concurrent.Callable;

import io.objectbox.query.Query;

/** Runs a query inside its read transaction: kind 0 gives the first match, any other kind all. */
public final class QueryCall implements Callable<Object> {
    public final Query<?> query;
    public final int kind;

    public QueryCall(Query<?> query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return kind == 0 ? query.findFirst() : query.find();
    }
}
