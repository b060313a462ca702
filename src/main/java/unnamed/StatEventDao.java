/*
 * Room data access for table_stat_event, which uses two flags: is_upload marks rows taken for
 * upload, and uploaded marks rows the server accepted. The intended cycle is fetch, mark
 * uploading, mark uploaded, then delete, and resetUploadFlags returns taken-but-unfinished rows to
 * the pending pool. The mark queries match by session_id, so every row sharing an id is flagged
 * together.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

@Dao
public interface StatEventDao {

    //获取未上传事件（最多200条）
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getUnuploadedStats();

    //标记上传中
    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markUploading(List<String> stats);

    //标记上传成功
    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(List<String> stats);

    // 重置上传中状态
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetUploadFlags();

    //删除上传成功的事件数据
    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();

    //数据库中未上传的数据数量
    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int countPending();

    //插入埋点数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStats(List<Stat> stats);

    /**
     * REPLACE means a row whose key already exists is overwritten, not kept alongside the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStat(Stat stat);

}
