/*
 * Lists task media with two row types chosen by each entity's getItemType(): videos show a cover
 * frame in item_task_video_cover, and images show the picture with a caption in item_task_img.
 * Both request a width-limited URL, the width being a quarter of getDisplayWidthPixels() passed
 * through dip2px. Glide then loads that URL into iv_image with a radius-10 rounded-corner option.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppMultiItemQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.course.entity.TaskImageOrVideoEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskListAdapter extends BaseAppMultiItemQuickAdapter<TaskImageOrVideoEntity, BaseViewHolder> {

    /**
     * Keys registered in the constructor; getItemType() must return one of them, or convert loads
     * nothing into the row.
     */
    private static final int ITEM_IMAGE = 1;
    private static final int ITEM_VIDEO = 2;

    public TaskListAdapter(List<TaskImageOrVideoEntity> data) {
        super(data);
        addItemType(ITEM_IMAGE, R.layout.item_task_img);
        addItemType(ITEM_VIDEO, R.layout.item_task_video_cover);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskImageOrVideoEntity item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        switch (item.getItemType()) {
            case ITEM_VIDEO:
                String imageUrl = item.curriculum_task_path;
                GlideApp.with(mContext).load(ImageUrlUtils.getVideoCoverUrlWithWidth(imageUrl, (int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels() / 4)))
                        .apply(RequestOptionsFactory.radiusRectangleOptions(10)).into(imageView);
                break;
            case ITEM_IMAGE:
                TextView textView = helper.getView(R.id.tv_title);
                String imageUrl3 = "";
                if (!TextUtils.isEmpty(item.curriculum_task_path)) {
                    imageUrl3 = item.curriculum_task_path;
                    textView.setText(mContext.getString(R.string.task_picture));
                }
                // Checked after the course path, so when both are set the student path and its
                // caption win; when neither is set the URL stays empty and the caption is not
                // touched.
                if (!TextUtils.isEmpty(item.student_task_path)) {
                    imageUrl3 = item.student_task_path;
                    textView.setText(mContext.getString(R.string.task_over_picture));
                }
                GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithWidth(imageUrl3, (int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels() / 4)))
                        .apply(RequestOptionsFactory.radiusRectangleOptions(10)).into(imageView);
                break;
        }
    }


}
