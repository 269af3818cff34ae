/*
 * Binds image-answer options into a list. Each row shows a 1-based number and a rounded thumbnail
 * fetched at a 60 dp height, plus a mark that is shown only while the option is selected. Taps on
 * the thumbnail are reported as child clicks.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.ImageQuestionEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestioImageItemAdapter extends BaseAppQuickAdapter<ImageQuestionEntity, BaseViewHolder> {


    public QuestioImageItemAdapter(List<ImageQuestionEntity> datas) {
        super(R.layout.item_question_image, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageQuestionEntity data) {
        // Addition runs before concatenation, so index 0 displays as "1", not "01".
        helper.setText(R.id.tv_answer, data.index + 1 + "");
        ImageView quesionIv = helper.getView(R.id.iv_question);

        // The URL asks for an image at the thumbnail's pixel height; for example, 60 dp at density
        // 2 gives 120 px.
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithHeight(data.answer
                , (int) DensityUtil.dip2px(60f)))
                .apply(RequestOptionsFactory.radiusSquareOptions(2))
                .into(quesionIv);

        helper.setVisible(R.id.iv_correct_state, data.isSelected);

        // Lets the list owner receive taps on the thumbnail through the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.iv_question);
    }
}
