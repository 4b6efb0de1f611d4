// Small stand-in for RxDownload3's SQLiteActor (zlc.season.rxdownload3, not served by any
// registry), written from the app's calls: the SQLite table of download missions; subclasses give
// its create SQL and may extend the row values and row reading.
package zlc.season.rxdownload3.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import zlc.season.rxdownload3.core.Mission
import zlc.season.rxdownload3.core.RealMission

/**
 * The context is ignored and no database is opened here, whereas RxDownload3's SQLiteActor builds
 * its SQLite helper from it and itself inserts, reads, updates and deletes mission rows.
 */
abstract class SQLiteActor(context: Context) {
    val TABLE_NAME = "missions"
    val TAG = "tag"
    val URL = "url"
    val SAVE_NAME = "save_name"
    val SAVE_PATH = "save_path"
    val RANGE_FLAG = "range_flag"
    val CURRENT_SIZE = "current_size"
    val TOTAL_SIZE = "total_size"
    val STATUS_FLAG = "status_flag"

    /** The CREATE TABLE statement of the missions table. */
    abstract fun provideCreateSql(): String

    /** Row values stored for [mission]. */
    open fun onCreate(mission: RealMission): ContentValues = ContentValues().apply {
        val actual = mission.actual
        put(TAG, actual.tag)
        put(URL, actual.url)
        put(SAVE_NAME, actual.saveName)
        put(SAVE_PATH, actual.savePath)
        put(RANGE_FLAG, actual.rangeFlag?.let { if (it) 1 else 0 })
        put(CURRENT_SIZE, mission.currentSize.toString())
        put(TOTAL_SIZE, mission.totalSize.toString())
        put(STATUS_FLAG, mission.status)
    }

    /** The mission stored in the cursor's current row. */
    open fun onGetAllMission(cursor: Cursor): Mission {
        val mission = Mission(cursor.getString(cursor.getColumnIndexOrThrow(URL)))
        mission.tag = cursor.getString(cursor.getColumnIndexOrThrow(TAG))
        mission.saveName = cursor.getString(cursor.getColumnIndexOrThrow(SAVE_NAME)) ?: ""
        mission.savePath = cursor.getString(cursor.getColumnIndexOrThrow(SAVE_PATH)) ?: ""
        val rangeIndex = cursor.getColumnIndexOrThrow(RANGE_FLAG)
        mission.rangeFlag = if (cursor.isNull(rangeIndex)) null else cursor.getInt(rangeIndex) == 1
        return mission
    }
}
