package com.cyvevo.cinema.base

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import zlc.season.rxdownload3.a.e_2
import zlc.season.rxdownload3.core.P
import zlc.season.rxdownload3.core.za

/**
 * 描述： 自定义 sqlite 存储，保存自定义信息到数据库
 *
 *  */
class CustomMissionTable(context: Context) : e_2(context) {

    override fun a(cursor: Cursor): P {
        val mission = super.a(cursor)

        // A null or empty value becomes "no img", so the result always has a non-empty image.
        var image = cursor.getString(cursor.getColumnIndexOrThrow(imageColumn)) ?: ""
        if (image == null || image.isEmpty()) {
            image = "no img"
        }

        return CustomMission(mission, image)
    }

    override fun g(mission: za): ContentValues {
        val values = super.g(mission)
        // Only CustomMission carries an image. Other missions leave this column unset.
        if (mission.b() is CustomMission) {
            val m = mission.b() as CustomMission
            values.put(imageColumn, m.image)
        }
        return values
    }

    /**
     * The img column must match imageColumn, which both read and write use.
     */
    override fun l(): String {
        return """
            CREATE TABLE ${h()} (
                ${i()} TEXT PRIMARY KEY NOT NULL,
                ${k()} TEXT NOT NULL,
                ${e()} TEXT,
                ${f()} TEXT,
                ${c()} INTEGER,
                ${b()} TEXT,
                ${j()} TEXT,
                ${g()} INTEGER,
                $imageColumn TEXT)
            """
    }

    private val imageColumn = "img"


}
