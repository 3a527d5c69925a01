/*
 * Runs one of four background database jobs, chosen by the kind passed to the constructor, against
 * a target whose type depends on that kind. Kind 0 reads every entity of a box through a raw
 * cursor. Kind 1 queries the gift config box for entries whose status is 0. Kinds 2 and 3 take a
 * marked value out of an atomic holder under a lock and persist it through a seen repository. The
 * kind and the target must match, or the casts fail with ClassCastException.
 */
package app.objectbox;

import io.objectbox.Cursor;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.binding.apply.RoomGiftOverlay;
import app.gift2.GiftConfigStore;
import app.utils.CommonUtils;

import app.boxstore.BoxInfo;
import app.cache.SeenCache;
import app.view.ViewHelper;
import app.query.QueryCall;
import app.entity.EntityMetadata;
import app.seen.SeenRepository;
import app.seen.SeenSet;

public final class DbCallable implements Callable {
    public final int type;
    public final Object target;

    public DbCallable(int i, Object o) {
        this.type = i;
        this.target = o;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0: {
                CommonUtils commonUtils = (CommonUtils) this.target;
                BoxInfo box = commonUtils.getEntityInfo();
                ArrayList list = new ArrayList();
                Cursor cursor = box.getReader();
                // The cursor's native handle drives the iteration; the entity loop below ends when
                // the native call returns null.
                long handle = cursor.b;
                try {
                    for (Object entity = Cursor.nativeFirstEntity(handle); entity != null; entity = Cursor.nativeNextEntity(handle)) {
                        list.add(entity);
                    }
                } finally {
                    // The reader is released in finally, so it goes back to the box even if native
                    // iteration throws; an empty box yields an empty list.
                    box.releaseReader(cursor);
                }
                return list;
            }
            case 1: {
                GiftConfigStore giftConfigStore = (GiftConfigStore) this.target;
                QueryBuilder builder = ((BoxInfo) giftConfigStore.boxLazy.getValue()).query();
                // Restricts the query to rows whose status property equals 0.
                builder.c(EntityMetadata.STATUS, 0);
                Query query = builder.build();
                List list;
                try {
                    list = (List) query.a(new QueryCall(query, 1));
                } catch (Throwable e) {
                    // close the query, then rethrow the failure
                    try {
                        // The original failure is rethrown, and closeFinally closes the query with
                        // that failure passed along, so the query never leaks when execution
                        // throws.
                        throw e;
                    } finally {
                        ViewHelper.closeFinally(query, e);
                    }
                }
                // On the success path the query is closed here, after the list has been obtained.
                query.close();
                return list;
            }
            case 2:
                RoomGiftOverlay overlay = (RoomGiftOverlay) this.target;
                String str = null;
                boolean z9 = false;
                // Reading the value and clearing its mark happen together under the holder's lock,
                // so two concurrent calls cannot both save the same pending value; the save itself
                // runs outside the lock.
                synchronized ((AtomicMarkableReference) overlay.extra) {
                    if (((AtomicMarkableReference) overlay.extra).isMarked()) {
                        String str2 = (String) ((AtomicMarkableReference) overlay.extra).getReference();
                        ((AtomicMarkableReference) overlay.extra).set(str2, false);
                        str = str2;
                        z9 = true;
                    }
                }
                // Nothing is written when the holder was unmarked; for example, a second call
                // right after a first one returns null without saving.
                if (z9) {
                    ((SeenRepository) overlay.root).saveValue((String) overlay.header, str);
                }
                return null;
            case 3:
                SeenCache seenCache = (SeenCache) this.target;
                ((AtomicReference) seenCache.pending).set(null);
                Map map = null;
                synchronized (seenCache) {
                    if (((AtomicMarkableReference) seenCache.reference).isMarked()) {
                        SeenSet seenSet = (SeenSet) ((AtomicMarkableReference) seenCache.reference).getReference();
                        synchronized (seenSet) {
                            // The entries are copied under the set's own lock and wrapped
                            // read-only, so the save below works on a fixed snapshot while the
                            // live set can keep changing.
                            map = Collections.unmodifiableMap(new HashMap(seenSet.entries));
                        }
                        ((AtomicMarkableReference) seenCache.reference).set((SeenSet) ((AtomicMarkableReference) seenCache.reference).getReference(), false);
                    }
                }
                // A map exists only when the reference was marked; the mark is cleared in the same
                // locked block, so each change is saved at most once.
                if (map != null) {
                    RoomGiftOverlay overlay2 = (RoomGiftOverlay) seenCache.owner;
                    ((SeenRepository) overlay2.root).saveMap((String) overlay2.header, map, seenCache.flag);
                }
                return null;
            default:
                // The library parses target itself; nothing here creates a kind other than 0-3.
                return null;
        }
    }
}
