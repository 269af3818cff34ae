/*
 * Binds video entries to item_course_video rows, showing only each entry's content title. The
 * adapter registers no child-click views.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.course.entity.MultiMediaEntity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseVideoAdapter  extends BaseAppQuickAdapter<MultiMediaEntity, BaseViewHolder> {


    public CourseVideoAdapter(List<MultiMediaEntity> data) {
        super(R.layout.item_course_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiMediaEntity item) {
        ((TextView)holder.getView(R.id.tv_name)).setText(item.curriculum_content_title);
    }
}
