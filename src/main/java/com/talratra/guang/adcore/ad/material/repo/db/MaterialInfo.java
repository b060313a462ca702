/*
 * Room entity for one recorded ad material. The factory methods fill every column from a slot id,
 * an ad id and a category, and stamp the insert time with its day of year. The session id built
 * from the slot and ad ids also serves as the unique id that readers use.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

import unnamed.Clock;

/**
 * One shown ad material: the source and unit it came from, the scene it was shown in and the day
 * of the year it was recorded on.
 */
@Entity(tableName = "table_material_info")
public class MaterialInfo {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "source_id")
    public String sourceId;

    @ColumnInfo(name = "request_id")
    public String requestId;

    @ColumnInfo(name = "placement_id")
    public String placementId;

    @ColumnInfo(name = "insert_time")
    public long insertTime;

    /**
     * Day of year runs from 1 to 366 and repeats every year, so it only tells days apart within a
     * single year.
     */
    @ColumnInfo(name = "insert_day_in_year")
    public long insertDayInYear;

    public MaterialInfo() {
    }

    /**
     * Joins slot id, then ad id, with an underscore: slotId "s1" and advertiseId "a9" give
     * "s1_a9". A null part becomes the text "null".
     */
    @NonNull
    public static String getSessionId(String advertiseId, String slotId) {
        return slotId + "_" + advertiseId;
    }

    public static MaterialInfo createInstance(String slotId, String advertiseId, String category) {
        return createInstance(slotId, advertiseId, category, Clock.currentTime());
    }

    /**
     * Parameters land in differently named columns: slotId goes to sourceId, advertiseId to
     * placementId and category to requestId.
     */
    public static MaterialInfo createInstance(String slotId, String advertiseId, String category, long insertTime) {
        MaterialInfo info = new MaterialInfo();
        info.sourceId = slotId;
        info.placementId = advertiseId;
        info.requestId = category;
        info.sessionId = getSessionId(advertiseId, slotId);
        info.insertTime = insertTime;
        // Calendar.getInstance uses the default time zone, so the same insertTime can give
        // different days on devices in different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(insertTime);
        info.insertDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        return info;
    }

    public String getUniqueId() {
        return sessionId;
    }

    public String getRequestId() {
        return requestId;
    }
}
