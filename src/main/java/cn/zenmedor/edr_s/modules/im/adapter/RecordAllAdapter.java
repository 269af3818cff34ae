/*
 * Binds one chat-history row from a ChattingRecord. It shows the sender's head portrait at width
 * 80 with round-head options, the sender's name and the message time from
 * formatDate_yyyy_mm_HH_mm. The record draws the message body into the row's container itself.
 */
package cn.zenmedor.edr_s.modules.im.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.im.entity.ChattingRecord;
import cn.zenmedor.edr_s.utils.Formatter;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecordAllAdapter extends BaseAppQuickAdapter<ChattingRecord, BaseViewHolder> {

  public RecordAllAdapter(@Nullable List<ChattingRecord> data) {
    super(R.layout.item_im_chatting_record_all, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ChattingRecord item) {
    ImageView imageView = helper.getView(R.id.iv_head);
    String headUrl = ImageUrlUtils.getImageUrlWithWidth(item.head_portrait, 80);
    GlideApp.with(imageView).load(headUrl)
        .apply(RequestOptionsFactory.roundHeadOptions())
        .into(imageView);

    TextView tvName = helper.getView(R.id.tv_name);
    tvName.setText(item.true_name);
    TextView textView = helper.getView(R.id.tv_date);
    textView.setText(Formatter.formatDate_yyyy_mm_HH_mm(item.msg_time));

    ConstraintLayout container = helper.getView(R.id.container);
    // Recycled rows still hold the previous record's content, so the container is emptied before
    // show adds this record's views.
    container.removeAllViews();
    item.show(container, this);
  }
}
