/*
 * Room entity for one cached statistics event row; every public field maps to a column of
 * table_stat_event.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 埋点事件缓存行（table_stat_event）
 */
@Entity(tableName = "table_stat_event")
public class Stat {
    /**
     * Left at 0 before insert, the row id is assigned by Room because of autoGenerate.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    /**
     * Field names differ from column names: uploadEnable is stored as is_upload, uploadSuccess as
     * uploaded.
     */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return "Stat{id=" + id + ", sessionId=" + sessionId + ", eventName=" + eventName + '}';
    }
}
