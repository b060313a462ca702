/*
 * Room data access for table_material_info: inserts that overwrite rows with a clashing key,
 * lookups by day of year, request and session, and a purge of every day but one.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

@Dao
public interface MaterialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<MaterialInfo> materials);

    @Query("SELECT * FROM table_material_info WHERE insert_day_in_year= :dayInYear")
    public List<MaterialInfo> selectByDayInYear(int dayInYear);

    /**
     * There is no ORDER BY, so which 200 rows come back is unspecified.
     */
    @Query("SELECT * FROM table_material_info LIMIT 200")
    public List<MaterialInfo> selectRecent();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(MaterialInfo materialInfo);

    @Query("SELECT count(*) From  table_material_info WHERE request_id = :requestId")
    public int countByRequestId(String requestId);

    @Query("SELECT count(*) From  table_material_info WHERE session_id = :sessionId")
    public int countBySessionId(String sessionId);

    @Query("SELECT * FROM table_material_info WHERE session_id = :sessionId LIMIT 200")
    public List<MaterialInfo> selectBySessionId(String sessionId);

    /**
     * Returns the number of rows removed; only rows stamped with the given day remain.
     */
    @Query("DELETE FROM table_material_info WHERE insert_day_in_year != :dayInYear")
    public int deleteOtherDays(int dayInYear);
}
