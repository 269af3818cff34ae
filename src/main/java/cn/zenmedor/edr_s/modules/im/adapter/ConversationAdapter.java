package cn.zenmedor.edr_s.modules.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.im.entity.message.MessageBuilder;
import cn.zenmedor.edr_s.utils.Formatter;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Lists IM conversations, showing head image, name, an unread dot, the last message time and a
 * one-line summary.
 */
public class ConversationAdapter extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {

  /**
   * Built once and reused for every row instead of being created on each bind.
   */
  private RequestOptions requestOptions = RequestOptionsFactory.roundHeadOptions();

  public ConversationAdapter(List<V2TIMConversation> data) {
    super(R.layout.item_im_conversation, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, V2TIMConversation item) {
    ImageView ivHead = helper.getView(R.id.iv_head);
    String url = ImageUrlUtils.getImageUrlWithWidth(item.getFaceUrl(), 200);
    GlideApp.with(ivHead).load(url).apply(requestOptions).into(ivHead);

    TextView tvName = helper.getView(R.id.tv_username);
    tvName.setText(item.getShowName());

    int unreadCount = item.getUnreadCount();
    // Only the dot is shown, not the number. Any count above 0 shows it, and 0 hides it.
    helper.getView(R.id.view_point_unread).setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    V2TIMMessage mLastMessage = item.getLastMessage();

    TextView tvDate = helper.getView(R.id.tv_date);
    tvDate.setText(Formatter.formatDate_ms_MM_dd_HH_mm(mLastMessage.getTimestamp()));

    TextView mBottomMsgText = helper.getView(R.id.tv_hint);
    // A message revoked locally shows fixed text in place of its summary.
    boolean isRevoked = mLastMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;

    if (isRevoked) {
      mBottomMsgText.setText("撤回了一条消息");
    } else {
      String bottomMessage = MessageBuilder.build(mLastMessage).getSummary();
      mBottomMsgText.setText(bottomMessage);
    }
  }
}
