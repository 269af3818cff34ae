/*
 * Renders each AddressEditDataModel into an item_address row. The tag shows only for the default
 * address, and the four text fields are filled. The row's long click and the edit icon's click are
 * registered with the adapter so the hosting screen can handle them.
 */
package cn.zenmedor.edr_s.modules.personal.address.adapter;

import android.view.View;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressListAdapter extends BaseAppQuickAdapter<AddressEditDataModel, BaseViewHolder> {

    public AddressListAdapter(List<AddressEditDataModel> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEditDataModel item) {
        TextView tvTag = helper.getView(R.id.tv_tag);
        // isDefault is boxed, so equals(1) compares values: 1 shows the tag, and 0 or any other
        // number hides it.
        if (item.isDefault.equals(1)) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Appending "" means a null field is shown as the text "null" rather than being passed to
        // setText as null.
        helper.setText(R.id.tv_phone, item.receivingPhone +"");
        helper.setText(R.id.tv_address, item.detailedAddress +"");
        helper.setText(R.id.tv_addresser, item.receivingName+"");
        helper.setText(R.id.tv_address_base,item.region+"");
        helper.addOnLongClickListener(R.id.ll_address);
        helper.addOnClickListener(R.id.iv_edit);
    }
}
