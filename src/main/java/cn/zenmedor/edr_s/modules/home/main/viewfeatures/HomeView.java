/*
 * Callbacks a presenter uses to hand home-screen data to its view: page models, grouped module
 * lists, and separate module lists for news and recommendations.
 */
package cn.zenmedor.edr_s.modules.home.main.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModel;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleListEntity;

import java.util.List;

public interface HomeView extends BaseView {
    void showPageDataList(List<HomeModel> list);
    void showDataList(List<HomeModuleListEntity> list);
    void showNewsData(List<HomeModuleEntity> list);
    void showRecommend(List<HomeModuleEntity> list);
}
