/*
 * Holds one image option of a classroom question together with a selection flag. It is built from
 * the parent question, the option's image address and its 0-based position.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.entity;

import java.io.Serializable;
import java.util.Objects;

public class ImageQuestionEntity implements Serializable {

    public int type;
    public boolean isSelected; //是否被选中
    public int final_answer;
    public int question_id;
    public String answer;
    public int index;
    public AttendClassQuestionEntity entity;

    public ImageQuestionEntity() {

    }

    /**
     * Copies type, final_answer and id from the question, so questionEntity must not be null.
     */
    public ImageQuestionEntity(AttendClassQuestionEntity questionEntity, String answer, int index) {
        this.entity = questionEntity;
        this.type = questionEntity.type;
        this.final_answer = questionEntity.final_answer;
        this.answer = answer;
        this.index = index;
        this.question_id = questionEntity.id;
    }

    /**
     * Only question_id and index count, so the same option matches whether it is selected or not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ImageQuestionEntity)) {
            return false;
        } else {
            ImageQuestionEntity temp = (ImageQuestionEntity) obj;
            return question_id == temp.question_id && index == temp.index;
        }
    }

    /**
     * Hashes the same two fields that equals compares, keeping sets and maps consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(question_id, index);
    }
}
