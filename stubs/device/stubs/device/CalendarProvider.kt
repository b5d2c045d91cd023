// Stand-in for the device's calendar provider (CalendarContract, authority "com.android.calendar"),
// which Robolectric doesn't have: an in-memory ContentProvider. It stores what is inserted into
// Events.CONTENT_URI (giving each event an _id), deletes events/<id>, lists every event on a query of
// Events.CONTENT_URI, and answers the instances query (instances/when/<begin>/<end>, also the
// instances/search/<begin>/<end>/<text> form, whose text it ignores) with the events that overlap
// that time range, Instances.EVENT_ID, BEGIN and END taken from _id, DTSTART and DTEND.
// Register it in Robolectric with
// Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY).
package stubs.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances

class CalendarProvider : ContentProvider() {
    /** The stored events, booleans kept as 1/0 as the real provider does. */
    val events = mutableListOf<ContentValues>()
    private var nextId = 1L

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values ?: ContentValues())
        for (k in v.keySet().toList()) (v.get(k) as? Boolean)?.let { v.put(k, if (it) 1 else 0) }
        v.put(Events._ID, nextId++)
        events += v
        return ContentUris.withAppendedId(Events.CONTENT_URI, v.getAsLong(Events._ID))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val id = ContentUris.parseId(uri)
        return if (events.removeIf { it.getAsLong(Events._ID) == id }) 1 else 0
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val s = uri.pathSegments
        val rows = if (s[0] == "instances") {
            val begin = s[2].toLong()
            val end = s[3].toLong()
            events.filter { it.getAsLong(Events.DTSTART) <= end && it.getAsLong(Events.DTEND) >= begin }
        } else events
        val columns = projection ?: rows.flatMap { it.keySet() }.distinct().toTypedArray()
        val cursor = MatrixCursor(columns)
        for (r in rows) cursor.addRow(columns.map {
            when (it) {
                Instances.EVENT_ID -> r.get(Events._ID)
                Instances.BEGIN -> r.get(Events.DTSTART)
                Instances.END -> r.get(Events.DTEND)
                else -> r.get(it)
            }
        })
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
