/*
 * Shows a grid of image paths, each with a check badge; tapping a badge toggles that image in an
 * ordered selection capped at maxSelectNum. Each checked badge shows its 1-based position in the
 * selection. After every toggle the host context, if it implements MultipleAlbumsView, receives
 * the new count, and the whole list is redrawn so every badge number is recomputed.
 */
package cn.zenmedor.edr_s.modules.album.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.album.viewfeatures.MultipleAlbumsView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Image display adapter.
 */
public class MultipleAlbumImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Selection cap, never below 1 after construction.
     */
    private int maxSelectNum;

    /**
     * Selected paths in tap order; a path's index plus one is the number drawn on its badge.
     */
    private List<String> selectedImages;

    public MultipleAlbumImageAdapter(Context mContext, int maxSelectNum, List<String> results){
        super(R.layout.item_multiple_album_image, results);
        this.mContext = mContext;
        this.maxSelectNum = maxSelectNum;
        // For example, a maxSelectNum of 0 or -3 becomes 1, so at least one image can be picked.
        if (maxSelectNum <= 0){
            this.maxSelectNum = 1;
        }
        this.selectedImages = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, String image) {
        TextView tbCheck = holder.getView(R.id.tb_check);
        ImageView ivImage = holder.getView(R.id.iv_image);
        boolean selected = selectedImages.contains(image);
        tbCheck.setBackgroundResource(selected ? R.drawable.shape_album_check_checked : R.drawable.shape_album_check_unchecked);
        // For example, with selection [a, b], image b shows "2", while unselected images show an
        // empty badge.
        tbCheck.setText(selected ? String.valueOf(selectedImages.indexOf(image) + 1) : "");
        GlideApp.with(ivImage)
                .load(Uri.parse("file://" + image))
                .override(150, 150)
                .into(ivImage);
        tbCheck.setOnClickListener(view -> selectedImage(image));
    }

    /**
     * A selected path is removed, which shifts later badge numbers down by one. An unselected path
     * is appended unless the cap is already reached; in that case a toast reports the limit and
     * the selection is unchanged.
     */
    public void selectedImage(String image){
        if (selectedImages.contains(image)){
            selectedImages.remove(image);
        }else {
            if (selectedImages.size() >= maxSelectNum){
                Toast.makeText(App.getInstance(), "最多只能选择" + maxSelectNum +"张", Toast.LENGTH_SHORT).show();
            }else {
                selectedImages.add(image);
            }

        }

        if (mContext != null && mContext instanceof MultipleAlbumsView){
            ((MultipleAlbumsView)mContext).showSelectNum(getSelectedImages() != null ? getSelectedImages().size() : 0);
        }

        // A full refresh is needed because removing one entry renumbers every later selected
        // badge, not only the tapped row.
        notifyDataSetChanged();
    }

    /**
     * Returns the field itself, not a copy, so callers see and share the adapter's selection.
     */
    public List<String> getSelectedImages(){
        return selectedImages;
    }
}
