/*
 * Binds text-answer options for the second layout, where selection is shown with a mark icon
 * instead of recolouring. A selected option gets a tick when its 1-based number equals
 * final_answer and a cross otherwise.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.adapter;

import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.TextQuestionEntity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestioTextItemAdapterV2 extends BaseAppQuickAdapter<TextQuestionEntity, BaseViewHolder> {

    public QuestioTextItemAdapterV2(List<TextQuestionEntity> datas) {
        super(R.layout.item_question_text_v2, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextQuestionEntity data) {
        TextView tv = helper.getView(R.id.tv_question);
        helper.setText(R.id.tv_question, data.answer);
        helper.setText(R.id.tv_answer, data.index+1+"");
        // Visibility is set for every row before the icon is chosen, so recycled unselected rows
        // hide any old mark.
        helper.setVisible(R.id.iv_correct_state, data.isSelected);

        if (data.isSelected) {
            if (data.index + 1 == data.final_answer) {
                helper.setImageResource(R.id.iv_correct_state, R.drawable.home_store_check);
            } else {
                helper.setImageResource(R.id.iv_correct_state, R.drawable.me_detection_mistake);
            }
        }
        // Taps on the answer text reach the list owner through the child-click listener.
        helper.addOnClickListener(R.id.tv_question);
    }
}
