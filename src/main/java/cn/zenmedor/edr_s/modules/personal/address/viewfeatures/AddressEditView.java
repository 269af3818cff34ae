/*
 * Callbacks an address edit screen implements. AddressEditPresenter reports edit, add and delete
 * outcomes through showAddressEditResult.
 */
package cn.zenmedor.edr_s.modules.personal.address.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;

import java.util.List;

public interface AddressEditView extends BaseView {

    void showAddressEditListData(List<AddressEditDataModel> addressEditList);

    void showAddressEditResult(boolean result, String msg);
}
