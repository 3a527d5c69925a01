/*
 * Runs a gift config query on a background thread, filtering by the stored string key. Kind 0
 * matches the key property and uses QueryCall kind 0. Any other kind matches the type property
 * through the lazily created box and returns a list. Each branch closes its query on both the
 * success and the failure path.
 */
package app.objectbox;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;
import java.util.concurrent.Callable;

import app.gift2.GiftConfigStore;

import app.boxstore.BoxInfo;
import app.view.ViewHelper;
import app.query.QueryCall;
import app.entity.EntityMetadata;

public final class QueryCallable implements Callable {
    public final int type;
    public final GiftConfigStore store;
    public final String key;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0: {
                QueryBuilder builder = this.store.getBox().query();
                // Matches entities whose key property equals the given string.
                builder.b(EntityMetadata.KEY, this.key);
                Query query = builder.build();
                Object result;
                try {
                    // On failure the catch below rethrows the error and closes the query through
                    // closeFinally, so the query is released on every path.
                    result = query.a(new QueryCall(query, 0));
                } catch (Throwable e) {
                    // close the query, then rethrow the failure
                    try {
                        throw e;
                    } finally {
                        ViewHelper.closeFinally(query, e);
                    }
                }
                // The query is closed only after the result has been produced.
                query.close();
                return result;
            }
            default: {
                // This branch gets its box from the lazy holder, while kind 0 calls getBox.
                QueryBuilder builder = ((BoxInfo) this.store.boxLazy.getValue()).query();
                // Matches on the type property, so one call can return several entries, or an
                // empty list when none match.
                builder.b(EntityMetadata.TYPE, this.key);
                Query query = builder.build();
                List list;
                try {
                    list = (List) query.a(new QueryCall(query, 1));
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        ViewHelper.closeFinally(query, e);
                    }
                }
                query.close();
                return list;
            }
        }
    }

    public QueryCallable(GiftConfigStore giftConfigStore, String str, int i) {
        this.type = i;
        this.store = giftConfigStore;
        this.key = str;
    }
}
