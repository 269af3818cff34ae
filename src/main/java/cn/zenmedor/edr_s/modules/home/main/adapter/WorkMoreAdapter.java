/*
 * Lays out WorkDetailsEntity items in a waterfall list of item_students_work rows, using the same
 * sizing as the home work lists. convert sets the image view to 45% of the display width, with a
 * height from getImageHeight that preserves the image's aspect ratio. It applies the params and
 * then loads a cover URL requested at that height. Missing dimensions give a 270-pixel height.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.entity.WorkDetailsEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 作品列表 - 瀑布流布局
 */
public class WorkMoreAdapter extends BaseQuickAdapter<WorkDetailsEntity, BaseViewHolder> {

    public WorkMoreAdapter(List<WorkDetailsEntity> data) {
        super(R.layout.item_students_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkDetailsEntity item) {
        ImageView imageView = helper.getView(R.id.iv_student_work);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Using BigDecimal from decimal strings avoids float rounding, so a width of 1000 pixels
        // gives exactly 450; intValue truncates any remainder.
        params.width = new BigDecimal(Float.toString(DensityUtil.getDisplayWidthPixels())).multiply(new BigDecimal(Float.toString(0.45f))).intValue();
        params.height = getImageHeight(params.width, item.getImageWidth(), item.getImageHeight());
        // Rows are recycled, so the size must be written on each bind before loading, or an image
        // would keep the prior item's dimensions.
        imageView.setLayoutParams(params);

        AppCompatTextView tvStudentName = helper.getView(R.id.tv_student_name);
        AppCompatTextView tvWorkName = helper.getView(R.id.tv_work_name);
        tvStudentName.setText(item.title);
        tvWorkName.setText(String.format("%s", item.subscribe));
        helper.getView(R.id.tv_work_name);
        // The URL asks for an image at the computed view height, so the fetched image fits the
        // slot that was just sized.
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithHeight(item.cover_img, params.height)).apply(RequestOptionsFactory.waterfallImageOptions()).into(imageView);
    }

    private int getImageHeight(int width, int imgWidth, int imgHeight) {
        if (imgHeight == 0 || imgWidth == 0) {
            // If either reported dimension is zero, the ratio cannot be formed, so the fixed 270
            // is used.
            return 270;
        }
        float ratio = width * 1.0f / imgWidth;
        // With a width of 450 and a 900×1200 image, the ratio is 0.5 and the height is 600.
        return (int) (imgHeight * ratio);
    }
}
