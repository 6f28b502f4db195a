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

     @ColumnInfo(name ="q_id")
     public Long qId;

     @ColumnInfo(name = "answer")
     public String answer;

     /**
      * Fields without ColumnInfo use their field names as column names.
      */
     @ColumnInfo(name = "question")
     public String value1;
     @ColumnInfo(name = "icon")
     public String value2;
     public String value3;
     @ColumnInfo(name = "q_rb_variants")
     public String value4;

     @ColumnInfo(name = "lang_code")
     public String langCode;

}
