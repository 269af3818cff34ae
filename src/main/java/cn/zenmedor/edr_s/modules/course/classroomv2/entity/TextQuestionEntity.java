/*
 * Holds one text option of a classroom question with its selection flag. It is built from the
 * parent question, the option text and its 0-based position. Two options are compared by question
 * id and position.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.entity;

import java.io.Serializable;
import java.util.Objects;

public class TextQuestionEntity implements Serializable {

    public int type;
    public boolean isSelected; //是否被选中
    public int final_answer;
    public int question_id;
    public String answer;

    public int index;
    public AttendClassQuestionEntity entity;

    public TextQuestionEntity() {

    }

    /**
     * Reads the type, final_answer and id from entity, so entity must not be null. The 0-based
     * index pairs with final_answer, which counts from 1.
     */
    public TextQuestionEntity(AttendClassQuestionEntity entity, String answer, int index) {
        this.entity = entity;
        this.type = entity.type;
        this.final_answer = entity.final_answer;
        this.answer = answer;
        this.index = index;
        this.question_id = entity.id;
    }

    /**
     * Selection and text are ignored, so a list can find an option whatever its selection state.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TextQuestionEntity)) {
            return false;
        } else {
            TextQuestionEntity temp = (TextQuestionEntity) obj;
            return question_id == temp.question_id && index == temp.index;
        }
    }

    /**
     * Uses the same fields as equals, so equal options get the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(question_id, index);
    }
}
