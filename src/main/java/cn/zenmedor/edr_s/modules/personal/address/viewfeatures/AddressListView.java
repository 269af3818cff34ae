/*
 * Callback an address list screen implements to receive a loaded list, with a flag marking a
 * load-more result.
 */
package cn.zenmedor.edr_s.modules.personal.address.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;

import java.util.List;

public interface AddressListView  extends BaseView {

    void showAddressListData(List<AddressEditDataModel> addressEditList, boolean isLoadMore);
}
