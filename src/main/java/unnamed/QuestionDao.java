/*
 * Room DAO that reads question rows for one language code, as full rows or as a fixed subset of
 * columns.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface QuestionDao {


    @Query("SELECT * FROM question WHERE lang_code=:code")
    List<QuestionAnswer> findAllByLang(String code);

    /**
     * Reads only the listed columns, so any other QuestionAnswer fields are not filled from this
     * query.
     */
    @Query("SELECT _id, q_id, question, icon, answer, lang_code, q_rb_variants FROM question WHERE lang_code=:code")
    List<QuestionAnswer> findSummariesByLang(String code);
}
