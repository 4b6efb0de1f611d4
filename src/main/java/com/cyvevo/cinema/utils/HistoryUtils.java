/*
 * Keeps a viewing history in the Sugar ORM table for HistoryData. Saving a VideoBean removes an
 * earlier row with the same vod_id and inserts a fresh copy stamped with
 * DateUtils.getNowDateTime(). Because getAllHistory sorts by createDate descending, the latest
 * play comes first.
 */
package com.cyvevo.cinema.utils;

import com.orm.SugarRecord;
import com.orm.query.Condition;
import com.orm.query.Select;
import com.cyvevo.cinema.model.VideoBean;
import com.cyvevo.cinema.model.local.HistoryData;

import java.util.List;

public class HistoryUtils {
    public static void saveHistory(VideoBean data) {
        if (!HistoryUtils.getHistoryByVodId(data.getVod_id()).isEmpty()) {
           HistoryData historyData = HistoryUtils.getHistoryByVodId(data.getVod_id()).get(0);
           historyData.delete();
        }
        HistoryData history = new HistoryData();
        history.setVod_id(data.getVod_id());
        history.setType_id(data.getType_id());
        history.setVod_name(data.getVod_name());
        history.setVod_pic(data.getVod_pic());
        history.setPlay_index(data.getPlay_index());
        history.setPlay_position(data.getPlay_position());
        history.setSource(data.getSource());
        // The zero-padded "yyyy-MM-dd HH:mm:ss" text sorts in time order as a string, which the
        // createDate desc ordering needs.
        history.setCreateDate(DateUtils.getNowDateTime());
        history.setLastTime(data.getLastTime());
        history.save();
    }
    public static List<HistoryData> getAllHistory(){
        return Select.from(HistoryData.class).orderBy("createDate desc").list();
    }
    public static void clearHistory(){
        SugarRecord.deleteAll(HistoryData.class);
    }

    public static List<HistoryData> getHistoryByVodId(String vod_id) {
        return Select.from(HistoryData.class).where(Condition.prop("vod_id").eq(vod_id)).list();
    }
}
