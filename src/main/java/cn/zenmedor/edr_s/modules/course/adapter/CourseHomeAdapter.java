/*
 * Binds course entries to expandable rows. Each row shows a lesson number, the curriculum name,
 * styling chosen by state, and three images. A row's detail panel is open only when its adapter
 * position is in toggleCourse. toggleSelection changes that list, which then holds at most one
 * position, and asks RecyclerView to rebind the old and new rows. convert then opens or closes the
 * panel and animates the arrow. Lesson numbering reads sort and count, so callers set those before
 * rows are bound.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseHomeAdapter extends BaseAppQuickAdapter<CourseHomeEntity, BaseViewHolder> {

    /**
     * When sort is 1, lessons are numbered downward from count. Any other value numbers them
     * upward from 1.
     */
    int sort = 1;
    /**
     * Total used only for downward numbering; with count 10, position 0 shows lesson 10 and
     * position 9 shows lesson 1.
     */
    int count = 0;

    /*展开收起的 课程列表*/
    ArrayList<Integer> toggleCourse = new ArrayList<>();

    public void setCount(int count) {
        this.count = count;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public CourseHomeAdapter(List<CourseHomeEntity> data) {
        super(R.layout.item_course_closed, data);
    }

    /**
     * Stays true until the first toggleSelection call. While it is true and no position is stored,
     * convert does not animate arrows back, so the first binding plays no closing animation.
     */
    public boolean isFirst = true;


    @Override
    protected void convert(BaseViewHolder holder, CourseHomeEntity item) {

        ConstraintLayout container = holder.getView(R.id.layout_content);
        ConstraintLayout containerTop = holder.getView(R.id.container_top);

        ImageView iv_rotate = holder.getView(R.id.iv_rotate);
        ImageView ivCover = holder.getView(R.id.iv_cover);

        holder.addOnClickListener(R.id.iv_rotate);

        ImageView iv_lock = holder.getView(R.id.iv_lock);
        ImageView iv_attend_no = holder.getView(R.id.iv_attend_no);
        AppCompatTextView tvTimeStep = holder.getView(R.id.tv_time_step);
        if (sort == 1) {
            // With sort 1 and count 5, position 0 reads lesson 5 and position 4 reads lesson 1.
            // With another sort value, position 0 reads lesson 1.
            tvTimeStep.setText(String.format("第%d课时", count - holder.getAdapterPosition()));
        } else {
            tvTimeStep.setText(String.format("第%d课时", (holder.getAdapterPosition() + 1)));
        }


        AppCompatTextView tvCourseName = holder.getView(R.id.tv_course_name);


        ImageView iv_course_content = holder.getView(R.id.iv_course_content);
        ImageView iv_learning_content = holder.getView(R.id.iv_learning_content);

        tvCourseName.setText(item.curriculum_name);

        holder.addOnClickListener(R.id.iv_rotate);

        holder.addOnClickListener(R.id.container_top);

        holder.addOnClickListener(R.id.iv_task);
        holder.addOnClickListener(R.id.iv_picture);
        holder.addOnClickListener(R.id.iv_video);
        holder.addOnClickListener(R.id.iv_explain);

        // States 1 and 5 give a white header, dark text and a visible arrow. States 2 to 4 look
        // the same but also show iv_attend_no. State 6 greys the header, shows the lock and hides
        // the arrow. Other values change nothing, so a recycled row keeps its old styling.
        switch (item.state) {
            case 1:
            case 5:
                containerTop.setBackgroundColor(Color.parseColor("#FFFFFF"));
                iv_lock.setVisibility(View.GONE);
                tvTimeStep.setTextColor(Color.parseColor("#293346"));
                tvCourseName.setTextColor(Color.parseColor("#293346"));
                iv_rotate.setVisibility(View.VISIBLE);
                iv_attend_no.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
                containerTop.setBackgroundColor(Color.parseColor("#FFFFFF"));
                iv_lock.setVisibility(View.GONE);
                tvTimeStep.setTextColor(Color.parseColor("#293346"));
                tvCourseName.setTextColor(Color.parseColor("#293346"));
                iv_rotate.setVisibility(View.VISIBLE);
                iv_attend_no.setVisibility(View.VISIBLE);
                break;
            case 6:
                containerTop.setBackgroundColor(Color.parseColor("#99D2D2D2"));
                iv_lock.setVisibility(View.VISIBLE);
                tvTimeStep.setTextColor(Color.parseColor("#9D9D9D"));
                tvCourseName.setTextColor(Color.parseColor("#747474"));
                iv_rotate.setVisibility(View.GONE);
                iv_attend_no.setVisibility(View.GONE);
                break;
        }


        // The cover and the learning image both load study_img. The requested width is a quarter
        // of the display width in pixels, passed through dip2px.
        GlideApp.with(mContext)
                .load(ImageUrlUtils.getImageUrlWithWidth(item.study_img, (int) DensityUtil.dip2px((DensityUtil.getDisplayWidthPixels() / 4))))
                .apply(RequestOptionsFactory.staggeredImageOptions())
                .into(ivCover);


        GlideApp.with(mContext)
                .load(ImageUrlUtils.getImageUrlWithWidth(item.study_img, (int) DensityUtil.dip2px((DensityUtil.getDisplayWidthPixels() / 4))))
                .apply(RequestOptionsFactory.staggeredImageOptions())
                .into(iv_learning_content);

        GlideApp.with(mContext)
                .load(ImageUrlUtils.getImageUrlWithWidth(item.classroom_img, (int) DensityUtil.dip2px((DensityUtil.getDisplayWidthPixels() / 4))))
                .apply(RequestOptionsFactory.staggeredImageOptions())
                .into(iv_course_content);

        // Only the stored position gets the open panel and an arrow turned to 180 degrees. Every
        // other row bound here is collapsed, and its arrow is animated back only if it is turned.
        if (toggleCourse != null && toggleCourse.size() > 0) {
            if (toggleCourse.contains(holder.getAdapterPosition())) {
                rotation(true, iv_rotate);
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
                // The back animation runs from 180 to 360, so a closed arrow rests at 360. The
                // modulo test treats 0 and 360 alike and animates only an arrow that is still
                // turned.
                if (iv_rotate.getRotation() % 360f != 0f) {
                    rotation(false, iv_rotate);
                }
            }
        } else {
            container.setVisibility(View.GONE);
            if (!isFirst && iv_rotate.getRotation() % 360f != 0f) {
                rotation(false, iv_rotate);
            }
        }
    }


    //旋转
    public void rotation(boolean isClockwise, ImageView imageView) {
        ObjectAnimator anim;
        // Opening runs from 0 to 180 and closing from 180 to 360, so the arrow always turns the
        // same way. Each turn lasts 500 ms with a bounce at the end.
        if (isClockwise) {
            anim = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);//属性动画
        } else {
            anim = ObjectAnimator.ofFloat(imageView, "rotation", 180f, 360f);//属性动画
        }

        anim.setInterpolator(new BounceInterpolator());//设置一个插补器，把每时每刻变化的结果反馈到所操作的View中，从而产生动画效果。
        anim.setDuration(500);//动画时间长度。
        anim.start();//开始动画。
    }


    /**
     * A tap on the stored position removes it and closes every row. A tap on another position
     * clears the list first, so at most one position is kept. For example, toggleSelection(3, 1)
     * stores 3 and rebinds rows 1 and 3.
     */
    public void toggleSelection(int pos, int previousPos) {
        isFirst = false;
        if (toggleCourse.contains(pos)) {
            // Integer.valueOf makes remove drop the element equal to pos rather than the element
            // at index pos.
            toggleCourse.remove(Integer.valueOf(pos));
        } else {
            if (toggleCourse.size() > 0) {
                toggleCourse.clear();
            }
            toggleCourse.add(pos);
        }


        // A previousPos of -1 means there is no earlier row to close, so only pos is rebound.
        if (previousPos != -1) {
            notifyItemChanged(previousPos);
        }
        notifyItemChanged(pos);
    }
}
