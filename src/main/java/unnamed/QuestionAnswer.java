/*
 * A Room entity that maps one row of the question table to a question, its answer, icon, hint,
 * variants and language code.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "question")
public class QuestionAnswer implements Serializable {
     @PrimaryKey
     @ColumnInfo(name = "_id")
     public long id;

     /**
      * Boxed, so this column may hold null, unlike the primitive id.
      */
     @ColumnInfo(name ="q_id")
     public Long qId;

     @ColumnInfo(name = "answer")
     public String answer;

     @ColumnInfo(name = "question")
     public String question;
     @ColumnInfo(name = "icon")
     public String icon;
     @ColumnInfo(name = "value3")
     public String hint;
     @ColumnInfo(name = "q_rb_variants")
     public String variants;

     @ColumnInfo(name = "lang_code")
     public String langCode;

}
