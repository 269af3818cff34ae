/*
 * Callback contract through which a presenter hands function-module entries to its view, with a
 * flag saying whether they came from a load-more.
 */
package cn.zenmedor.edr_s.modules.home.main.newhome.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeDataModel;

import java.util.List;

public interface ModularListView extends BaseView {

    void showModularListData(List<HomeDataModel.DataDTO.ModularDTO> datas, boolean isLoadMore);

}
