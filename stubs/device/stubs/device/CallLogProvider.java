// Stand-in for the device's call log, which Robolectric does not have: a content provider for
// CallLog.AUTHORITY over a small in-memory table of calls/ (the CallLog.Calls columns _id, number,
// date, type, duration). Runs and tests register it with
// Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY) and fill it with
// insert(CallLog.Calls.CONTENT_URI, values); it lives as long as the registering test.
package stubs.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog.Calls;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CallLogProvider extends ContentProvider {
    private static final String[] COLUMNS = {Calls._ID, Calls.NUMBER, Calls.DATE, Calls.TYPE, Calls.DURATION};

    private final List<Object[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() { return true; }

    /** Every call, newest first (selection and sort order are not read); null projection = all columns. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] cols = projection != null ? projection : COLUMNS;
        MatrixCursor c = new MatrixCursor(cols);
        List<Object[]> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((Object[] r) -> (Long) r[2]).reversed());
        for (Object[] r : sorted) {
            Object[] out = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) out[i] = r[column(cols[i])];
            c.addRow(out);
        }
        return c;
    }

    /** Adds a call: number (text), date (epoch millis), type (Calls.INCOMING_TYPE ...), duration (seconds). */
    @Override
    public Uri insert(Uri uri, ContentValues v) {
        long id = rows.size() + 1;
        rows.add(new Object[] {id, v.getAsString(Calls.NUMBER), v.getAsLong(Calls.DATE), v.getAsInteger(Calls.TYPE),
                v.containsKey(Calls.DURATION) ? v.getAsLong(Calls.DURATION) : 0L});
        return ContentUris.withAppendedId(Calls.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { throw new UnsupportedOperationException(); }

    @Override
    public int update(Uri uri, ContentValues v, String selection, String[] selectionArgs) { throw new UnsupportedOperationException(); }

    @Override
    public String getType(Uri uri) { return Calls.CONTENT_TYPE; }

    private static int column(String name) {
        for (int i = 0; i < COLUMNS.length; i++) if (COLUMNS[i].equals(name)) return i;
        throw new IllegalArgumentException("No such column: " + name);
    }
}
