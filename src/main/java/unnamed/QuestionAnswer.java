package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.io.Serializable;

@Entity
public class QuestionAnswer implements Serializable {
     @ColumnInfo(name ="q_id")
     public Long qId;

     @ColumnInfo(name = "answer")
     public String answer;

     /**
      * Fields without ColumnInfo use their field names as column names.
      */
     public String value1;
     public String value2;
     public String value3;
     public String value4;

}
