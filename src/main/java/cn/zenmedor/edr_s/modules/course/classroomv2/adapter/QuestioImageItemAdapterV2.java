/*
 * Binds image-answer options for the wider dialog layout, fetching each thumbnail at a 90 dp
 * height. Each thumbnail can be resized to a square derived from the dialog width. A selected
 * option shows a tick or a cross, chosen by comparing its 1-based number with final_answer.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.ImageQuestionEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestioImageItemAdapterV2 extends BaseAppQuickAdapter<ImageQuestionEntity, BaseViewHolder> {

    /**
     * Dialog width in pixels; zero or less keeps the thumbnail size set in the layout.
     */
    int dialogWidth;

    public QuestioImageItemAdapterV2(List<ImageQuestionEntity> datas, int dialogWidth) {
        super(R.layout.item_question_image_v2, datas);
        this.dialogWidth = dialogWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageQuestionEntity data) {
        helper.setText(R.id.tv_answer, data.index + 1 + "");

        ImageView quesionIv = helper.getView(R.id.iv_question);
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithHeight(data.answer
                , (int) DensityUtil.dip2px(90f)))
                .apply(RequestOptionsFactory.radiusSquareOptions(2))
                .into(quesionIv);

        helper.setVisible(R.id.iv_correct_state, data.isSelected);

        // The cast requires the thumbnail's parent in the item layout to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) quesionIv.getLayoutParams();
        if (dialogWidth > 0) {
            // 140 dp is reserved and the rest is split between two squares. At density 2, a 1000
            // px dialog gives 1000 - 280 = 720, which is above 180, so each side becomes 360. A
            // remainder of 90 dp or less leaves the size unchanged.
            int finalWidth = (int) (dialogWidth - DensityUtil.dip2px(140));
            if (finalWidth > 0 && finalWidth > DensityUtil.dip2px(90)) {
                layoutParams.width = finalWidth / 2;
                layoutParams.height = finalWidth / 2;
            }
        }

        // An unselected row has its mark hidden, so its icon is left as it was.
        if (data.isSelected) {
            // The option at index 1 counts as right only when final_answer is 2.
            if (data.index + 1 == data.final_answer) {
                helper.setImageResource(R.id.iv_correct_state, R.drawable.home_store_check);
            } else {
                helper.setImageResource(R.id.iv_correct_state, R.drawable.me_detection_mistake);
            }
        }


        helper.addOnClickListener(R.id.iv_question);
    }
}
