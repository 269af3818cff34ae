/*
 * Fills each contact row from a TeacherInfo. The head portrait URL is built for width 80 and
 * loaded through Glide with the shared round-head options, and the name comes from true_name.
 */
package cn.zenmedor.edr_s.modules.im.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.im.entity.TeacherInfo;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactsAdapter extends BaseAppQuickAdapter<TeacherInfo, BaseViewHolder> {

  public ContactsAdapter(@Nullable List<TeacherInfo> data) {
    super(R.layout.item_im_contacts, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, TeacherInfo item) {
    ImageView imageView = helper.getView(R.id.iv_head);
    String headUrl = ImageUrlUtils.getImageUrlWithWidth(item.head_portrait, 80);
    // Loading into the ImageView lets Glide cancel the previous request when the row is reused for
    // another contact.
    GlideApp.with(imageView).load(headUrl)
        .apply(RequestOptionsFactory.roundHeadOptions())
        .into(imageView);
    TextView tvName = helper.getView(R.id.tv_name);
    tvName.setText(item.true_name);
  }
}
