/*
 * Drives classes from the local persistence package whose names are one or two letters against an
 * in-memory SQLite database under Robolectric, checking only what they leave behind: collections,
 * fields and table rows. Every test starts from the same seeded rows, so each expected value below
 * traces back to the four mutations, three remote documents, two targets and one target document
 * inserted in createTables. Consumers receive rows through feed, which mirrors the local store's
 * row loop; functions, suppliers, runnables and comparators are called directly.
 */
package com.google.firebase.firestore.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.SparseArray;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.index.IndexEntry;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RowCallbacksTest {
    /**
     * SQLiteDatabase.create(null) opens a database held only in memory, and JUnit builds a new
     * test instance per method, so no rows carry over between tests.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    /**
     * Built over the same db, so steps that take schema write into the database the assertions
     * query.
     */
    private final SQLiteSchema schema = new SQLiteSchema(db);

    /** Creates the tables through the schema's own steps. */
    @Before
    public void createTables() {
        // The steps run in list order; j0 and i0 each appear twice, told apart only by their int
        // argument.
        for (Runnable step : Arrays.asList(new l0(schema, 0), new g0(schema, 0), new j0(schema, 0),
                new j0(schema, 1), new i0(schema, 0), new m0(schema, 0), new i0(schema, 1))) {
            step.run();
        }
        // Columns are uid, batch id, path and mutation: u1 owns batches 1, 2 and 3, where 1 and 3
        // touch rooms/a and 2 touches rooms/b, and u2 owns batch 1 on users/u.
        db.execSQL("INSERT INTO mutations VALUES ('u1', 1, 'rooms/a', 'm1'), ('u1', 2, 'rooms/b', 'm2'),"
                + " ('u1', 3, 'rooms/a', 'm3'), ('u2', 1, 'users/u', 'm4')");
        // Contents are single letters so sorted() can render documents as text such as
        // {rooms/a=A}.
        db.execSQL("INSERT INTO remote_documents VALUES ('rooms/a', 'A'), ('rooms/b', 'B'), ('users/u', 'U')");
        // Target 1 has canonical id users and target 2 has rooms; target 2 is later looked up with
        // a rooms Target.
        db.execSQL("INSERT INTO targets VALUES (1, 'users'), (2, 'rooms')");
        // Only target 2 starts with a document; target 1 gains users/u partway through the
        // consumer test.
        db.execSQL("INSERT INTO target_documents VALUES (2, 'rooms/a')");
    }

    /** Feeds each row of the query to the consumer, as the local store does. */
    private void feed(Consumer consumer, String sql, String... args) {
        // Hands over the cursor itself, moved to each row in turn, so a consumer must read its
        // columns inside accept; args fill any ? placeholders, and no caller here passes one.
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            consumer.accept(cursor);
        }
        cursor.close();
    }

    /**
     * Returns the cursor on its first row and fails the test when the query returns no rows.
     */
    private Cursor row(String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    /**
     * Reads column 0 of every row with getString, so numeric columns come back as text, which is
     * why ids are compared as "3", "1" and "2".
     */
    private List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    /**
     * Casts each element to MutationBatch and keeps batchId in list order; any other element type
     * throws ClassCastException.
     */
    private static List<Integer> ids(List<?> batches) {
        List<Integer> ids = new ArrayList<>();
        for (Object batch : batches) {
            ids.add(((MutationBatch) batch).batchId);
        }
        return ids;
    }

    /**
     * A TreeMap keyed by toString() fixes the order a HashMap leaves open, e.g. rooms/a, rooms/b,
     * users/u; a MutableDocument value is shown as its contents, any other value as itself.
     */
    private static String sorted(Map<?, ?> map) {
        Map<String, Object> ordered = new TreeMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            ordered.put(entry.getKey().toString(), entry.getValue() instanceof MutableDocument
                    ? ((MutableDocument) entry.getValue()).contents : entry.getValue());
        }
        return ordered.toString();
    }

    /**
     * One long test whose later steps read rows that earlier steps changed, such as the link added
     * for users/u and the deleted rooms/b document, so the steps cannot be reordered or run alone.
     */
    @Test
    public void consumersReadEachRowIntoWhatTheyWereHanded() throws Exception {
        SQLiteRemoteDocumentCache remote = new SQLiteRemoteDocumentCache();
        SQLiteDocumentOverlayCache overlays = new SQLiteDocumentOverlayCache();
        SQLiteMutationQueue mutations = new SQLiteMutationQueue(db, "u1");
        SQLiteIndexManager indexes = new SQLiteIndexManager(db);
        SQLiteTargetCache targets = new SQLiteTargetCache(db);
        BackgroundQueue queue = new BackgroundQueue();
        String docs = "SELECT path, contents FROM remote_documents";
        // Has no ORDER BY, so the expected [1, 2, 3] lists rely on SQLite returning u1's rows in
        // insertion order.
        String batches = "SELECT batch_id, mutations FROM mutations WHERE uid = 'u1'";
        List<Object> got = new ArrayList<>();
        // Appends whatever it is given, so got records the accept arguments of the four feeds
        // further down, in call order.
        Consumer collect = got::add;

        HashMap<Object, Object> rooms = new HashMap<>();
        QueryContext context = new QueryContext();
        // Filtered by a rooms query with an empty mutated set: the expected map holds rooms/a and
        // rooms/b but not users/u, while the expected read count is 3, one for each row fed,
        // matched or not.
        feed(new c0(remote, queue, rooms, new i(1, new Query(ResourcePath.fromString("rooms")),
                Collections.emptySet()), context), docs);
        Map<Object, Object> all = new HashMap<>();
        feed(new d0(remote, queue, all, 0), docs);
        Map<Object, Object> byCollection = new HashMap<>();
        // Collection and document id arrive as separate columns; the expected key joins them as
        // rooms/a.
        feed(new d0(overlays, queue, byCollection, 1), "SELECT 'rooms', 'a', 'set'");
        Map<Object, Object> byPath = new HashMap<>();
        feed(new p0(overlays, 1, queue, byPath), "SELECT 'rooms/b', 'patch'");
        Map<Object, Object> byBatch = new HashMap<>();
        // The expected map is nested: batch id 3 maps to a map from rooms/a to its overlay.
        feed(new r0(overlays, 1, queue, byBatch), "SELECT 3, 'rooms/a', 'delete'");
        // Every map filled above is asserted only after the queue has been drained.
        queue.drain();
        assertEquals("{rooms/a=A, rooms/b=B}", sorted(rooms));
        assertEquals(3, context.documentReadCount);
        assertEquals("{rooms/a=A, rooms/b=B, users/u=U}", sorted(all));
        assertEquals("{rooms/a=set}", sorted(byCollection));
        assertEquals("{rooms/b=patch}", sorted(byPath));
        assertEquals("{3={rooms/a=delete}}", sorted(byBatch));

        // Capacity 2, fed 5, 3, 9 and 1: the assertion expects the two smallest values, 1 and 3;
        // copying the queue into a TreeSet makes the check independent of its internal order.
        LruGarbageCollector.RollingSequenceNumberBuffer lowest = new LruGarbageCollector.RollingSequenceNumberBuffer(2);
        for (long n : new long[] {5, 3, 9, 1}) {
            new e(lowest, 0).accept(n);
        }
        assertEquals(Arrays.asList(1L, 3L), new ArrayList<>(new TreeSet<>(lowest.queue)));
        Map<Object, Object> sequence = new HashMap<>();
        // Expects key 1 as Integer and value 100 as Long, since singletonMap(1, 100L) equals only
        // a map holding those exact boxed types.
        feed(new e(sequence, 1), "SELECT 1, 100");
        assertEquals(Collections.singletonMap(1, 100L), sequence);
        feed(new e(mutations, 2), "SELECT 7");
        assertEquals(7, mutations.lastAcknowledgedBatchId);
        // A one-element array lets the consumer hand a result out; it starts null, so if nothing
        // writes it, assertTrue fails on unboxing null.
        Boolean[] pending = {null};
        feed(new e(pending, 4), "SELECT COUNT(*) FROM mutations");
        assertTrue(pending[0]);
        Set<Object> users = new TreeSet<>();
        // DISTINCT yields u1 and u2; the TreeSet lets the comparison ignore row order.
        feed(new q0(users, 1), "SELECT DISTINCT uid FROM mutations");
        assertEquals(new TreeSet<>(Arrays.asList("u1", "u2")), users);

        List<Object> list = new ArrayList<>();
        feed(new x(0, mutations, list), batches);
        assertEquals(Arrays.asList(1, 2, 3), ids(list));
        list.clear();
        feed(new u(0, mutations, list), "SELECT 3");
        assertEquals(Collections.singletonList(3), ids(list));
        list.clear();
        // With argument 1, of u1's ids 1, 2 and 3 only 2 and 3 are expected.
        feed(new v(mutations, (ArrayList) list, 1), batches);
        assertEquals(Arrays.asList(2, 3), ids(list));
        list.clear();
        // UNION ALL feeds each of u1's three rows twice, six rows in all, with a fresh HashSet;
        // each batch is still expected once, in first-seen order.
        feed(new z(mutations, new HashSet(), (ArrayList) list), batches + " UNION ALL " + batches);
        assertEquals(Arrays.asList(1, 2, 3), ids(list));
        // MAX(batch_id) is 3 across both users, and the expected nextBatchId is one more, 4.
        feed(new s(mutations, 0), "SELECT MAX(batch_id) FROM mutations");
        assertEquals(4, mutations.nextBatchId);
        list.clear();
        // list is not cleared between these four feeds: rooms/a has batches 1 and 3, then users/u,
        // rooms/b and rooms follow, giving the expected text.
        feed(new y(list, 0), "SELECT batch_id FROM mutations WHERE path = 'rooms/a'");
        feed(new r((ArrayList) list), "SELECT 'users/u'");
        feed(new g(list, 1), "SELECT 'rooms/b'");
        feed(new m(list, 0), "SELECT 'rooms'");
        assertEquals("[1, 3, users/u, rooms/b, rooms]", list.toString());
        // Same text, different types: index 3 must be a DocumentKey and index 4 a ResourcePath.
        assertTrue(list.get(3) instanceof DocumentKey && list.get(4) instanceof ResourcePath);
        // Fed u1 and 2; afterwards only u1's batch 3 and u2's batch 1 are expected, so u1's rows
        // with ids 1 and 2 are both gone, and ORDER BY uid lists u1 first.
        feed(new e(schema, 3), "SELECT 'u1', 2");
        assertEquals(Arrays.asList("3", "1"), column("SELECT batch_id FROM mutations ORDER BY uid"));

        // The first three objects appended to got are compared as text, the fourth by equals
        // against a rooms Target, which is target 2's canonical id.
        feed(new g(collect, 2), "SELECT 42");
        feed(new s(collect, 1), "SELECT 'rooms/a'");
        feed(new m(collect, 2), "SELECT 5");
        feed(new x(1, targets, collect), "SELECT target_id, canonical_id FROM targets WHERE target_id = 2");
        assertEquals("[42, rooms/a, 5]", got.subList(0, 3).toString());
        assertEquals(new Target(ResourcePath.fromString("rooms")), got.get(3));
        // After 8 and then 2 are accepted by two separate instances, the array is expected to
        // still hold 8.
        long[] highest = {0};
        new g(highest, 0).accept(8L);
        new g(highest, 0).accept(2L);
        assertEquals(8L, highest[0]);

        FieldIndex index = new FieldIndex(1, "rooms");
        new g(indexes, 3).accept(index);
        DocumentKey a = DocumentKey.fromPathString("rooms/a");
        new k(0, indexes, new MutableDocument(a, "A")).accept(new IndexEntry(1, "v", a));
        HashMap<Object, Object> configured = new HashMap<>();
        // The expected map is keyed by index id 1 with a FieldIndex whose collectionGroup is
        // rooms.
        feed(new o(indexes, configured), "SELECT index_id, collection_group FROM index_configuration");
        assertEquals("rooms", ((FieldIndex) configured.get(1)).collectionGroup);
        List<Object> keys = new ArrayList<>();
        feed(new g(keys, 1), "SELECT document_key FROM index_entries");
        assertEquals(Collections.singletonList(a), keys);
        // Afterwards neither index_configuration nor index_entries is expected to hold a row, so
        // the UNION ALL is empty.
        new y(indexes, 2).accept(index);
        assertEquals(0, column("SELECT index_id FROM index_configuration UNION ALL SELECT index_id FROM index_entries").size());
        TreeSet<Object> entries = new TreeSet<>();
        // Rows arrive as b then a; the TreeSet needs IndexEntry to be Comparable, and the
        // assertions expect value a first and the last entry to carry the same DocumentKey
        // instance a.
        feed(new n(entries, index, a), "SELECT 'b' UNION ALL SELECT 'a'");
        assertEquals("a", ((IndexEntry) entries.first()).value);
        assertSame(a, ((IndexEntry) entries.last()).documentKey);

        // One compiled insert is reused for every row bound into collection_parents.
        SQLiteStatement parents = db.compileStatement("INSERT INTO collection_parents VALUES (?, ?)");
        MemoryIndexManager.MemoryCollectionParentIndex parentIndex = new MemoryIndexManager.MemoryCollectionParentIndex();
        for (String path : new String[] {"rooms/a/msgs/1", "rooms/a/msgs/2", "rooms/b/msgs/3"}) {
            new k(1, parentIndex, parents).accept(ResourcePath.fromString(path));
        }
        // The expected rows hold a single msgs:rooms/a although two message paths share it,
        // msgs:rooms/b, and rooms and users with an empty parent, rooms once for two documents.
        feed(new m(schema, 1), "SELECT path FROM remote_documents");
        assertEquals(Arrays.asList("msgs:rooms/a", "msgs:rooms/b", "rooms:", "users:"),
                column("SELECT collection_id || ':' || parent FROM collection_parents ORDER BY 1"));
        boolean[] found = {false};
        // Links users/u to target 1, which the target and removal steps below read; found is
        // expected true after the row.
        feed(new u(1, found, db.compileStatement("INSERT INTO target_documents VALUES (1, ?)")), "SELECT 'users/u'");
        assertTrue(found[0]);

        SQLiteTargetCache.TargetDataHolder holder = new SQLiteTargetCache.TargetDataHolder();
        // Given the rooms Target and both target rows, the holder is expected to end with target
        // 2's id.
        feed(new p0(targets, 0, new Target(ResourcePath.fromString("rooms")), holder),
                "SELECT target_id, canonical_id FROM targets");
        assertEquals(2, holder.targetId);
        SQLiteTargetCache.DocumentKeysHolder held = new SQLiteTargetCache.DocumentKeysHolder();
        // Two rows exist now, rooms/a for target 2 and users/u for target 1; ORDER BY fixes the
        // expected order.
        feed(new y(held, 1), "SELECT path FROM target_documents ORDER BY path");
        assertEquals("[rooms/a, users/u]", held.keys.toString());
        // Columns map in order to highest target id 5, last listen sequence number 77 and target
        // count 2.
        feed(new q0(targets, 0), "SELECT 5, 77, 2");
        assertEquals(5, targets.highestTargetId);
        assertEquals(77L, targets.lastListenSequenceNumber);
        assertEquals(2L, targets.targetCount);

        int[] removed = {0};
        List<Object> removedKeys = new ArrayList<>();
        ResourcePath[] last = {null};
        // Paths arrive as rooms/a, rooms/b, users/u. At this point rooms/a and users/u each have a
        // target_documents row and rooms/b has none; the assertions expect rooms/b alone counted,
        // reported and deleted, and last to hold the final path seen.
        feed(new q(new SQLiteLruReferenceDelegate(db), removed, (ArrayList) removedKeys, last),
                "SELECT path FROM remote_documents ORDER BY path");
        assertEquals(1, removed[0]);
        assertEquals(Collections.singletonList(DocumentKey.fromPathString("rooms/b")), removedKeys);
        assertEquals(ResourcePath.fromString("users/u"), last[0]);
        assertEquals(Arrays.asList("rooms/a", "users/u"), column("SELECT path FROM remote_documents ORDER BY path"));

        SparseArray<Object> live = new SparseArray<>();
        live.put(2, "rooms");
        int[] dropped = {0};
        // Target ids 1 and 2 are fed with only 2 in live; one drop is expected, leaving target 2
        // and, in target_documents, only its rooms/a.
        feed(new r0(targets, 0, live, dropped), "SELECT target_id FROM targets");
        assertEquals(1, dropped[0]);
        assertEquals(Collections.singletonList("2"), column("SELECT target_id FROM targets"));
        assertEquals(Collections.singletonList("rooms/a"), column("SELECT path FROM target_documents"));
    }

    /**
     * Each function gets a cursor already on its row; the values checked come straight from the
     * selected literals.
     */
    @Test
    public void functionsAndTheSupplierBuildTheirResultFromTheRow() {
        BundleMetadata metadata = (BundleMetadata) new h("bundle-1").apply(row("SELECT 2, 1000"));
        assertEquals("bundle-1", metadata.bundleId);
        assertEquals(2, metadata.version);
        assertEquals(1000L, metadata.createTime);

        SQLiteBundleCache bundles = new SQLiteBundleCache();
        // The returned Query is expected to be the very object stored in namedQueries under
        // latest.
        Query named = (Query) new i(0, bundles, "latest").apply(row("SELECT 'rooms'"));
        assertEquals(ResourcePath.fromString("rooms"), named.path);
        assertSame(named, bundles.namedQueries.get("latest"));

        Set<Object> mutated = Collections.singleton(DocumentKey.fromPathString("users/u"));
        // Filter over the rooms query with users/u in the mutated set: rooms/a lies in the
        // collection, users/u is only in the set and users/v in neither, so the expected results
        // are true, true, false.
        i filter = new i(1, named, mutated);
        assertEquals(Boolean.TRUE, filter.apply(new MutableDocument(DocumentKey.fromPathString("rooms/a"), "A")));
        assertEquals(Boolean.TRUE, filter.apply(new MutableDocument(DocumentKey.fromPathString("users/u"), "U")));
        assertEquals(Boolean.FALSE, filter.apply(new MutableDocument(DocumentKey.fromPathString("users/v"), "V")));

        LocalStore store = new LocalStore();
        // The first save of bundle-1 is expected to return null; saving version 3 returns the
        // earlier metadata instance, and the store then holds the newer one.
        assertNull(new i(2, store, metadata).get());
        BundleMetadata newer = new BundleMetadata("bundle-1", 3, 2000);
        assertSame(metadata, new i(2, store, newer).get());
        assertSame(newer, store.bundles.get("bundle-1"));

        // Same first column, but p(0) is expected to give a Long and p(1) a String.
        assertEquals(9L, new p(0).apply(row("SELECT 9")));
        assertEquals("targets", new p(1).apply(row("SELECT name FROM sqlite_master WHERE name = 'targets'")));
    }

    @Test
    public void runnablesChangeTheirStandInsStateOrDatabase() {
        // Excludes android_metadata, which Android's SQLiteDatabase can add on its own; the eight
        // names are what createTables is expected to leave.
        assertEquals(Arrays.asList("collection_parents", "document_overlays", "index_configuration",
                "index_entries", "mutations", "remote_documents", "target_documents", "targets"),
                column("SELECT name FROM sqlite_master WHERE type = 'table' AND name <> 'android_metadata' ORDER BY name"));

        LruGarbageCollector.GCScheduler gc = new LruGarbageCollector.GCScheduler();
        new g0(gc, 1).run();
        assertEquals(1, gc.collections);
        IndexBackfiller.Scheduler backfiller = new IndexBackfiller.Scheduler();
        new j0(backfiller, 2).run();
        assertEquals(1, backfiller.backfills);
        LocalStore store = new LocalStore();
        // Both runnables act on one LocalStore; the two assertions cover the combined result
        // without telling which runnable set which field.
        new l0(store, 1).run();
        new m0(store, 1).run();
        assertTrue(store.started);
        assertEquals(2, store.nextTargetId);

        // One overlay row is expected per mutation row, with largest_batch_id equal to its batch
        // id; u1 keeps two rooms/a rows, 1 and 3, and ORDER BY 1 sorts the concatenated strings.
        new m0(new SQLiteOverlayMigrationManager(db), 2).run();
        assertEquals(Arrays.asList("u1:rooms/a:1:m1", "u1:rooms/a:3:m3", "u1:rooms/b:2:m2", "u2:users/u:1:m4"),
                column("SELECT uid || ':' || path || ':' || largest_batch_id || ':' || overlay"
                        + " FROM document_overlays ORDER BY 1"));
    }

    @Test
    public void comparatorsOrderByTheObjectsIds() {
        // Created out of id order 3, 1, 2 so sorting must move elements; the letters a, b, c
        // mirror ids 1, 2, 3.
        List<FieldIndex> indexes = new ArrayList<>(Arrays.asList(new FieldIndex(3, "c"), new FieldIndex(1, "a"),
                new FieldIndex(2, "b")));
        indexes.sort(new l(0));
        assertEquals("abc", indexes.get(0).collectionGroup + indexes.get(1).collectionGroup
                + indexes.get(2).collectionGroup);
        // Includes a negative id, so the expected order -1, 4, 7 also checks that negatives sort
        // first.
        List<MutationBatch> batches = new ArrayList<>(Arrays.asList(new MutationBatch(7, "x"),
                new MutationBatch(-1, "y"), new MutationBatch(4, "z")));
        batches.sort(new l(1));
        assertEquals(Arrays.asList(-1, 4, 7), ids(batches));
        assertEquals(0, new l(1).compare(batches.get(0), batches.get(0)));
    }
}
