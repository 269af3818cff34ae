/*
 * Binds student works into two-column staggered cards with name, author, image and a like counter.
 * The counter's icon reflects the item's state field, and taps on it are exposed as child clicks.
 * StudentGoodWorksFragment handles those taps by toggling the like.
 */
package cn.zenmedor.edr_s.modules.workssquare.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksModel;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SudentGoodWorksAdapter extends BaseAppQuickAdapter<StudentGoodWorksModel, BaseViewHolder> {

    /**
     * Same column math as the other grids: (display width - 60) / 2, e.g. 510 px on a 1080 px
     * screen.
     */
    private int imageViewWidth = (DensityUtil.getDisplayWidthPixels() - (10 * 2 + 20 * 2)) / 2;

    public SudentGoodWorksAdapter(List<StudentGoodWorksModel> data) {
        super(R.layout.item_student_good_works, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentGoodWorksModel item) {
        helper.setText(R.id.tv_works, item.works_name);
        helper.setText(R.id.tv_author, item.true_name);

        ImageView imageView = helper.getView(R.id.iv_picture);

        ImageView ivLike = helper.getView(R.id.iv_like);
        // GONE rather than INVISIBLE, so the icon takes no space unless is_good is 1.
        ivLike.setVisibility(item.is_good == 1 ? View.VISIBLE : View.GONE);

        TextView tvPrise = helper.getView(R.id.tvPrise);
        tvPrise.setText(item.likes + "");
        // A state of 1 gets the solid icon and every other value gets the outline. This is the
        // same field the fragment flips after a like request.
        if (item.state == 1)
            tvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.works_attention_solid, 0, 0, 0);
        else
            tvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.works_attention_path, 0, 0, 0);
        helper.addOnClickListener(R.id.tvPrise);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageViewWidth;
        // The box is sized from the column width and the work's width and height before loading,
        // so the staggered grid can lay out the card early.
        layoutParams.height = ImageViewUtils.getImageViewHeightByWidth(imageViewWidth, item.width, item.height);
        imageView.setLayoutParams(layoutParams);

        GlideApp.with(imageView)
                .load(item.works_path)
                .into(imageView);
    }
}
