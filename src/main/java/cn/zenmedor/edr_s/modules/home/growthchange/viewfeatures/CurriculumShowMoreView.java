/*
 * View contract through which CurriculumShowMorePresenter delivers one page of curriculum entries,
 * flagged as a first page or a further one.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.growthchange.model.CurriculumShowMoreModel;

import java.util.List;

public interface CurriculumShowMoreView extends BaseView {
    void showCurriculumShowMoreeListData(List<CurriculumShowMoreModel> growthChangeDataList, boolean isLoadMore);
}
