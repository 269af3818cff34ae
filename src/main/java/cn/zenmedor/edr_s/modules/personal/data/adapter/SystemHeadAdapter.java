/*
 * Shows each SystemHeadEntity as one item_system_head row. For each row it loads the entity's
 * system_head value through Glide into the row's circular image view. The base quick adapter holds
 * the list passed to the constructor.
 */
package cn.zenmedor.edr_s.modules.personal.data.adapter;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.personal.data.entity.SystemHeadEntity;
import cn.zenmedor.edr_s.widget.CircleImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SystemHeadAdapter extends BaseAppQuickAdapter<SystemHeadEntity, BaseViewHolder> {
    public SystemHeadAdapter(List<SystemHeadEntity> data) {
        super(R.layout.item_system_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemHeadEntity item) {
        CircleImageView cirHead = helper.getView(R.id.cir_head);
        GlideApp.with(mContext).load(item.system_head).into(cirHead);
    }
}
