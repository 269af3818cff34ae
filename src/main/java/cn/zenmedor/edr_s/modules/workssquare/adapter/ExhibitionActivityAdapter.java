/*
 * Binds exhibition-activity entries into two-column picture cards. Each card gets its name,
 * author, like count, a school-age label, a like icon picked from the item's like flag, and an
 * image whose box is sized before Glide loads into it. Clicks on the like icon and on the card
 * root are registered as child clicks for the host to handle.
 */
package cn.zenmedor.edr_s.modules.workssquare.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionActivityModel;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExhibitionActivityAdapter extends BaseAppQuickAdapter<ExhibitionActivityModel.DataDTO.ListDTO, BaseViewHolder> {

    /**
     * Column width is the display width minus 60 px of margins and gaps, halved. For example, 1080
     * px gives (1080 - 60) / 2 = 510.
     */
    private int imageViewWidth = (DensityUtil.getDisplayWidthPixels() - (10 * 2 + 20 * 2)) / 2;

    public ExhibitionActivityAdapter(List<ExhibitionActivityModel.DataDTO.ListDTO> data) {
        super(R.layout.item_workssquare_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionActivityModel.DataDTO.ListDTO item) {
        // Concatenating with "" turns a null field into the text "null" instead of passing null.
        helper.setText(R.id.tv_works, "" + item.getPaintingName());
        helper.setText(R.id.tv_author, "" + item.getAuthor());
        helper.setText(R.id.tv_numlikes, "" + item.getLikesNum());
            helper.setText(R.id.tv_year,"学龄"+item.getSchoolAge()+"月");

        ((TextView) helper.getView(R.id.tv_year)).setVisibility(View.VISIBLE);
        ImageView imageView = helper.getView(R.id.iv_picture);

        ImageView ivLike = helper.getView(R.id.iv_like);
        // Only 1 and 2 set a background. Any other value leaves the background of the reused view
        // unchanged.
        switch (item.getIsLikes()) {
            case 1:
                ivLike.setBackgroundResource(R.drawable.works_attention_solid);
                break;
            case 2:
                ivLike.setBackgroundResource(R.drawable.works_attention_path);
                break;
        }
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.cl_parent);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageViewWidth;
        // The height comes from ImageViewUtils, given the column width and the painting's own
        // width and height. This fixes the card box before the image arrives.
        layoutParams.height = ImageViewUtils.getImageViewHeightByWidth(imageViewWidth, item.getPaintingWidth(), item.getPaintingHeight());
        imageView.setLayoutParams(layoutParams);

        GlideApp.with(imageView)
                .load(item.getPaintingImg())
                .into(imageView);
    }
}
