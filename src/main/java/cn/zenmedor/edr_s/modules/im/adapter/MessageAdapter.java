/*
 * Renders chat messages with two layouts, one for the other party and one for the user. For each
 * message it loads the sender's avatar and compares the time with the previous message to decide
 * whether to show a time label. The message itself then fills the row's container. Clicks and long
 * clicks on that content are forwarded to the adapter's item-child listeners with the data index.
 */
package cn.zenmedor.edr_s.modules.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppMultiItemQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.im.entity.message.IMMessage;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.utils.Formatter;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseAppMultiItemQuickAdapter<IMMessage, BaseViewHolder> {

  private String selfHeadUrl;
  private String faceUrl;

  public MessageAdapter(List<IMMessage> data, String faceUrl) {
    super(data);
    // 0: message from the other side, 1: message sent by self
    addItemType(0, R.layout.item_im_message_other);
    addItemType(1, R.layout.item_im_message_self);

    // The logged-in user's portrait is looked up once here; with no logged-in user the literal
    // string "null" is used instead.
    User user = UserDaoHelper.queryLoginUser();
    this.selfHeadUrl = user == null ? "null" : user.head_portrait;
    selfHeadUrl = ImageUrlUtils.getImageUrlWithWidth(selfHeadUrl, 80);
    this.faceUrl = faceUrl;
  }

  @Override
  protected void convert(BaseViewHolder helper, IMMessage item) {
    ImageView imageView = helper.getView(R.id.iv_head);
    String headUrl = ImageUrlUtils.getImageUrlWithWidth(item.self ? selfHeadUrl : faceUrl, 80);
    GlideApp.with(imageView).load(headUrl)
        .apply(RequestOptionsFactory.roundHeadOptions())
        .into(imageView);
    TextView dateText = helper.getView(R.id.tv_date);
    // indexOf returns the first equal entry and scans the list on every bind.
    int position = getData().indexOf(item);
    boolean showTimeItem = position == 0;

    if (!showTimeItem) {
      IMMessage preMessage = getData().get(position - 1);
      // The label shows only when the gap from the previous message exceeds 300 in getDate's
      // units: 1000 then 1400 gives 400 and shows it, while 1000 then 1200 hides it. The first
      // message always shows it.
      boolean needShowTime = item.getDate() - preMessage.getDate() <= 5 * 60;
      if (needShowTime) {
        showTimeItem = false;
      } else showTimeItem = true;
    }

    dateText.setVisibility(showTimeItem ? View.VISIBLE : View.GONE);
    dateText.setText(Formatter.formatIMMessageDate(item.getDate()));
    ConstraintLayout container = helper.getView(R.id.container);
    // The row may be recycled from another message, so its old content is cleared before this
    // message adds its own.
    container.removeAllViews();
    if (item.isRevoked()) {
      item.showRevoked(container, this);
    } else {
      item.show(container, this);
    }
    View contentView = container.getChildAt(0);
    if (contentView != null) {
      contentView.setOnLongClickListener(v -> {
        if (getOnItemChildLongClickListener() == null) return false;
        int position1 = helper.getAdapterPosition();
        // A position of -1 means the holder is no longer tied to an item; subtracting the header
        // count turns the adapter position into a data index.
        if (position1 == -1) return false;
        position1 = position1 - getHeaderLayoutCount();
        return getOnItemChildLongClickListener().onItemChildLongClick(MessageAdapter.this, v, position1);
      });
      contentView.setOnClickListener(v -> {
        if (getOnItemChildClickListener() == null) return;
        int position1 = helper.getAdapterPosition();
        if (position1 == -1) return;
        position1 = position1 - getHeaderLayoutCount();
        getOnItemChildClickListener().onItemChildClick(MessageAdapter.this, v, position1);
      });
    }
  }
}
