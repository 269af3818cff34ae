/*
 * Binds each ServiceGroup to an item_service_group row that shows the key, then the name and phone
 * joined by a space.
 */
package cn.zenmedor.edr_s.modules.personal.home.adapter;

import android.view.View;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.personal.home.entity.ServiceGroup;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceGroupAdapter extends BaseAppQuickAdapter<ServiceGroup, BaseViewHolder> {

    public ServiceGroupAdapter(List<ServiceGroup> data) {
        super(R.layout.item_service_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceGroup item) {
        helper.<TextView>getView(R.id.tv_key).setText(item.key);
        helper.<TextView>getView(R.id.tv_value).setText(String.format("%s %s", item.val_name, item.val_phone));
        // The divider is hidden only on the last row: with three items, index 2 equals size minus
        // 1. ServiceGroup does not override equals, so indexOf matches rows by identity.
        helper.getView(R.id.view_divider).setVisibility(getData().indexOf(item) == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
