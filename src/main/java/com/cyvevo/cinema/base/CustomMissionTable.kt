/*
 * SQLite store for download missions that adds an img column to the library table.
 * provideCreateSql declares the column, and onCreate fills it for CustomMission instances.
 * onGetAllMission reads it back and wraps each loaded mission in a CustomMission. The introduction
 * text is not stored, so loaded missions have an empty introduce.
 */
package com.cyvevo.cinema.base

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import zlc.season.rxdownload3.core.Mission
import zlc.season.rxdownload3.core.RealMission
import zlc.season.rxdownload3.database.SQLiteActor

/**
 * 描述： 自定义 sqlite 存储，保存自定义信息到数据库
 *
 *  */
class CustomMissionTable(context: Context) : SQLiteActor(context) {

    override fun onGetAllMission(cursor: Cursor): Mission {
        val mission = super.onGetAllMission(cursor)

        // A null or empty stored image becomes the literal "no img", so a loaded mission never has
        // an empty image.
        var image = cursor.getString(cursor.getColumnIndexOrThrow(imageColumn)) ?: ""
        if (image.isEmpty()) {
            image = "no img"
        }

        return CustomMission(mission, image)
    }

    override fun onCreate(mission: RealMission): ContentValues {
        val values = super.onCreate(mission)
        // Only CustomMission carries an image, so other mission types get no img value.
        if (mission.actual is CustomMission) {
            val m = mission.actual as CustomMission
            values.put(imageColumn, m.image)
        }
        return values
    }

    override fun provideCreateSql(): String {
        return """
            CREATE TABLE $TABLE_NAME (
                $TAG TEXT PRIMARY KEY NOT NULL,
                $URL TEXT NOT NULL,
                $SAVE_NAME TEXT,
                $SAVE_PATH TEXT,
                $RANGE_FLAG INTEGER,
                $CURRENT_SIZE TEXT,
                $TOTAL_SIZE TEXT,
                $STATUS_FLAG INTEGER,
                $imageColumn TEXT)
            """
    }

    private val imageColumn = "img"


}
