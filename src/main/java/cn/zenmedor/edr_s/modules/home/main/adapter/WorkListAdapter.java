/*
 * Lays out work items in a waterfall list of item_students_work rows, extending BaseQuickAdapter
 * directly instead of the app's base adapter. convert sizes the image view to 45% of the display
 * width, with an aspect-preserving height from getImageHeight. It applies those params and then
 * requests a cover URL at that height. When the image dimensions are missing, the height falls
 * back to 270.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 作品列表 - 瀑布流布局
 */
public class WorkListAdapter extends BaseQuickAdapter<HomeModuleEntity, BaseViewHolder> {

    public WorkListAdapter(List<HomeModuleEntity> data) {
        super(R.layout.item_students_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleEntity item) {
        ImageView imageView = helper.getView(R.id.iv_student_work);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Decimal-string BigDecimals keep 0.45 exact, so 1080 pixels gives 486 rather than a float
        // product just below it.
        params.width = new BigDecimal(Float.toString(DensityUtil.getDisplayWidthPixels())).multiply(new BigDecimal(Float.toString(0.45f))).intValue();
        params.height = getImageHeight(params.width, item.getImageWidth(), item.getImageHeight());
        // The size is applied on every bind, before the Glide load. Recycled rows then drop the
        // previous item's size, and the height requested in the URL matches the view.
        imageView.setLayoutParams(params);

        AppCompatTextView tvStudentName = helper.getView(R.id.tv_student_name);
        AppCompatTextView tvWorkName = helper.getView(R.id.tv_work_name);
        tvStudentName.setText(item.title);
        tvWorkName.setText(String.format("%s", item.subscribe));
        helper.getView(R.id.tv_work_name);
        // Waterfall image options are used here rather than the plain image options used by the
        // other home adapters.
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithHeight(item.cover_img, params.height)).apply(RequestOptionsFactory.waterfallImageOptions()).into(imageView);
    }

    private int getImageHeight(int width, int imgWidth, int imgHeight) {
        // A zero width or height would make the ratio meaningless, so a fixed 270-pixel height is
        // returned instead.
        if (imgHeight == 0 || imgWidth == 0) {
            return 270;
        }
        // For a width of 486 and an 800×600 image, the ratio is 0.6075, and 600 × 0.6075 truncates
        // to a height of 364.
        float ratio = width * 1.0f / imgWidth;
        return (int) (imgHeight * ratio);
    }
}
