/*
 * Declares the callbacks a shop screen implements so its presenter can push results back. These
 * cover shop page data, good lists and details, address lists, and exchange and confirm-exchange
 * results, plus the outcomes of sending an SMS code and checking a phone. Each of the six data
 * callbacks carries an isLoadMore flag that says whether the data is a further page or a fresh
 * load.
 */
package cn.zenmedor.edr_s.modules.home.earshop.view;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.earshop.model.EarShopModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopConfirmExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodDetailModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodModel;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;

import java.util.List;

public interface ShopGoodView extends BaseView {
    void showEarShopData(EarShopModel earShopModel, boolean isLoadMore);

    void showShopGoodListData(List<ShopGoodModel> shopGoodModelList, boolean isLoadMore);

    void showShopGoodDetailData(ShopGoodDetailModel shopGoodDetailModel, boolean isLoadMore);

    void showAddressListData(List<AddressEditDataModel> addressEditDataModelList, boolean isLoadMore);

    void showShopExchangeData(ShopExchangeModel shopExchangeModel, boolean isLoadMore);

    void showShopConfirmExchangeData(ShopConfirmExchangeModel shopConfirmExchangeModel, boolean isLoadMore);

    void showSmsCodeSuccess(boolean success, String msg);

    void checkPhoneSuccess(boolean success, String msg);

    void showMsg(String msg);
}
