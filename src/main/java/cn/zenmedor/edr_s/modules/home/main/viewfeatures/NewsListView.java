/*
 * View contract for a paged news list: module entities plus whether they come from a load-more.
 */
package cn.zenmedor.edr_s.modules.home.main.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;

import java.util.List;

public interface NewsListView extends BaseView {
    void showList(boolean isLoadMore, List<HomeModuleEntity> homeModuleEntities);
}
