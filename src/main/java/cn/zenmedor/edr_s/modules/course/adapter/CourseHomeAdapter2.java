/*
 * Binds course entries to item_course_normal2 rows showing an image, class info and the curriculum
 * name. Taps on the go-to-course and bk buttons reach the adapter's child-click listener.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseHomeAdapter2  extends BaseAppQuickAdapter<CourseHomeEntity, BaseViewHolder> {


    public CourseHomeAdapter2(List<CourseHomeEntity> data) {
        super(R.layout.item_course_normal2, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, CourseHomeEntity item) {

        holder.addOnClickListener(R.id.bt_go_course);
        holder.addOnClickListener(R.id.bt_bk);


        ImageView imageView = holder.getView(R.id.iv_image);
        GlideApp.with(imageView).load(item.study_img).into(imageView);

        ((TextView)holder.getView(R.id.tv_name)).setText(item.class_info);
        holder.setText(R.id.tvCourseInfo, item.curriculum_name);

        // In this adapter library setGone(id, true) makes the view visible. So bt_bk shows only
        // when bk exists and its classFiles list is not empty, and is GONE otherwise.
        holder.setGone(R.id.bt_bk, item.bk != null && !item.bk.classFiles.isEmpty());
    }


}
