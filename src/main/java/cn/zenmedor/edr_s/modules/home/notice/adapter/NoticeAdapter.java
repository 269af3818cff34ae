/*
 * Draws each Notice as a row in the item_home_notice layout, showing its title, its image and its
 * formatted time.
 */
package cn.zenmedor.edr_s.modules.home.notice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.notice.entity.Notice;
import cn.zenmedor.edr_s.utils.DateUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseAppQuickAdapter<Notice, BaseViewHolder> {


    public NoticeAdapter(List<Notice> data) {
        super(R.layout.item_home_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notice item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        AppCompatTextView tv_notice_title = helper.getView(R.id.tv_notice_title);
        ImageView iv_image = helper.getView(R.id.iv_image);
        tv_notice_title.setText(item.notice_title);
        // Glide loads the image into the row's ImageView asynchronously, tied to the adapter's
        // context.
        GlideApp.with(mContext).load(item.notice_img).into(iv_image);
        // add_time is read as seconds in a string and multiplied by 1000 to give milliseconds, so
        // "1600000000" becomes 1600000000000. A null or non-numeric add_time throws
        // NumberFormatException.
        tv_time.setText(String.valueOf(DateUtil.formatDate(Long.valueOf(item.add_time) * 1000)));

    }

}
