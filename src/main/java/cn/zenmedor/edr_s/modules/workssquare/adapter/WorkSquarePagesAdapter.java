/*
 * Binds work-square list items into the shared two-column picture card: name, author, like count,
 * a like icon picked from isLikes, and an image box sized from the work's dimensions. The like
 * icon and the card root are registered as child clicks.
 */
package cn.zenmedor.edr_s.modules.workssquare.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareListModel;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkSquarePagesAdapter extends BaseAppQuickAdapter<WorkSquareListModel, BaseViewHolder> {

    /**
     * (display width - 60) / 2; e.g. 720 px gives 330.
     */
    private int imageViewWidth = (DensityUtil.getDisplayWidthPixels() - (10 * 2 + 20 * 2)) / 2;

    public WorkSquarePagesAdapter(List<WorkSquareListModel> data) {
        super(R.layout.item_workssquare_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkSquareListModel item) {
        // "" + value renders a null name or author as the text "null".
        helper.setText(R.id.tv_works, "" + item.worksName);
        helper.setText(R.id.tv_author, "" + item.author);
        helper.setText(R.id.tv_numlikes, "" + item.likesNum);
        ImageView imageView = helper.getView(R.id.iv_picture);

        ImageView ivLike = helper.getView(R.id.iv_like);
        int isLikes = item.isLikes;
        // Only 1 and 2 change the icon. Other values keep whatever the reused view last showed.
        switch (isLikes) {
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
        // Height is taken from ImageViewUtils using the column width and the work's own width and
        // height.
        layoutParams.height = ImageViewUtils.getImageViewHeightByWidth(imageViewWidth, item.getWorksWidth(), item.getWorksHeight());
        imageView.setLayoutParams(layoutParams);

        GlideApp.with(imageView)
                .load(item.worksImg)
                .into(imageView);
    }
}
