/*
 * Binds playback video entries to item_curriculumlist_content rows showing a lesson label, title
 * and study image. Taps on the content area and the class button reach the adapter's child-click
 * listener.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.entity.CourseContentFile;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlayBackContentListAdapter extends BaseAppQuickAdapter<CourseContentFile.DataDTO.VideoDTO, BaseViewHolder> {


    int sort = 1;
    int count = 0;

    public PlayBackContentListAdapter(List<CourseContentFile.DataDTO.VideoDTO> data) {
        super(R.layout.item_curriculumlist_content, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseContentFile.DataDTO.VideoDTO item) {

        AppCompatTextView tvClassNum = holder.getView(R.id.tv_class_num);


        // The number comes from the entry's own content sort minus 1, not from the row position. A
        // sort of 3 shows lesson 2 and a sort of 1 shows lesson 0. The sort and count fields play
        // no part here.
        tvClassNum.setText(String.format("第%d课时", item.getCurriculumContentSort() - 1));


        // Concatenating with "" shows a null title as the text "null".
        holder.setText(R.id.tv_class_name, "" + item.getCurriculumContentTitle() + "");

        ImageView imageView = holder.getView(R.id.iv_image);
        GlideApp.with(imageView).load(item.getStudyImg()).into(imageView);

        holder.addOnClickListener(R.id.ll_content);
        holder.addOnClickListener(R.id.bt_class);

    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
