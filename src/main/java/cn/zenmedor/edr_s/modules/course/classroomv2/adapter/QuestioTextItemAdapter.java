/*
 * Binds text-answer options, with each row showing the answer text and its 1-based number. A
 * selected row gets a green filled background with white text, and the others get a grey outline
 * with dark text. Taps on the text are reported as child clicks.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.adapter;

import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.TextQuestionEntity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestioTextItemAdapter extends BaseAppQuickAdapter<TextQuestionEntity, BaseViewHolder> {

    public QuestioTextItemAdapter(List<TextQuestionEntity> datas) {
        super(R.layout.item_question_text, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextQuestionEntity data) {
        TextView tv = helper.getView(R.id.tv_question);
        helper.setText(R.id.tv_question, data.answer);
        helper.setText(R.id.tv_answer, data.index+1+"");

        // Both branches set the colour and the background, so a recycled row never keeps the look
        // of an item that was selected before.
        if (data.isSelected) {
            tv.setBackgroundResource(R.drawable.shape_radius5_solid_green_46b82e);
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlack33));
            tv.setBackgroundResource(R.drawable.shape_radius5_stroke1_gray_eeeeee);
        }
        helper.addOnClickListener(R.id.tv_question);
    }
}
