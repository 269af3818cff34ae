/*
 * Lays out student works in a waterfall list of item_students_work rows. convert sizes each image
 * view to 45% of the display width, with a height from getImageHeight that keeps the work's aspect
 * ratio. It then loads a cover URL requested at that same height. When the image dimensions are
 * missing, the height falls back to a fixed 211.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 作品列表 - 瀑布流布局
 */
public class RecommendWorkAdapter extends BaseAppQuickAdapter<HomeModuleEntity, BaseViewHolder> {

    public RecommendWorkAdapter(List<HomeModuleEntity> data) {
        super(R.layout.item_students_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleEntity item) {
        ImageView imageView = helper.getView(R.id.iv_student_work);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // BigDecimals built from decimal strings multiply exactly, so a display width of 1080
        // gives exactly 486; intValue drops any fraction.
        params.width = new BigDecimal(Float.toString(DensityUtil.getDisplayWidthPixels())).multiply(new BigDecimal(Float.toString(0.45f))).intValue();
        params.height = getImageHeight(params.width, item.getImageWidth(), item.getImageHeight());
        // The params are reassigned on every bind because rows are recycled and would otherwise
        // keep the previous item's size.
        imageView.setLayoutParams(params);

        AppCompatTextView tvStudentName = helper.getView(R.id.tv_student_name);
        AppCompatTextView tvWorkName = helper.getView(R.id.tv_work_name);
        tvStudentName.setText(item.title);
        tvWorkName.setText(String.format("%s", item.subscribe));
        helper.getView(R.id.tv_work_name);
        // The URL is requested at params.height, so the image fetched matches the height the view
        // was just given.
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithHeight(item.cover_img, params.height)).apply(RequestOptionsFactory.waterfallImageOptions()).into(imageView);
    }

    private int getImageHeight(int width, int imgWidth, int imgHeight) {
        // If either dimension is zero, the ratio would be undefined or the view would collapse, so
        // the fixed height is returned instead.
        if (imgHeight == 0 || imgWidth == 0) {
            return 211;
        }
        // For a width of 486 and a 1000×1500 image, the ratio is 0.486 and the height comes out as
        // 729 after truncation.
        float ratio = width * 1.0f / imgWidth;
        return (int) (imgHeight * ratio);
    }
}
