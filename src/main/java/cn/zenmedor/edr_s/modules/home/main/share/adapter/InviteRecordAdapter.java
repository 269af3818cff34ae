/*
 * Binds each InviteRecord to an item_invite_record row. The constructor takes the record list and
 * builds one Glide option set for avatars. For every row, convert fills the texts, loads the
 * avatar and shows or hides a flag icon.
 */
package cn.zenmedor.edr_s.modules.home.main.share.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteRecord;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecord, BaseViewHolder> {
    private RequestOptions requestOptions;

    public InviteRecordAdapter(List<InviteRecord> data) {
        super(R.layout.item_invite_record, data);
        // Built once and reused for every row instead of on each bind.
        requestOptions = RequestOptionsFactory.headOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecord item) {
        // class_hour is prefixed with a plus sign, so "2" is shown as "+2".
        helper.setText(R.id.tv_number, String.format("+%s", item.class_hour)).setText(R.id.tv_name, item.true_name);
        // add_time is shown with a fixed text appended after it.
        helper.setText(R.id.tv_date, String.format("%s 您发起邀请", item.add_time));
        ImageView imageView = helper.getView(R.id.iv_head);
        // Asks ImageUrlUtils for the image at width 100, then crops it to a circle.
        GlideApp.with(imageView).load(ImageUrlUtils.getImageUrlWithWidth(item.head_portrait, 100)).apply(requestOptions).circleCrop().into(imageView);
        ImageView ivFlag = helper.getView(R.id.iv_flag);
        // GONE rather than INVISIBLE, so the flag takes no space when is_buy is false.
        ivFlag.setVisibility(item.is_buy ? View.VISIBLE : View.GONE);
    }
}
