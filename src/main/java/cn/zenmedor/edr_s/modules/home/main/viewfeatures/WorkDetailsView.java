/*
 * View contract for a work details screen: one callback delivers the work's entity, another
 * delivers a further list of detail entities.
 */
package cn.zenmedor.edr_s.modules.home.main.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.main.entity.WorkDetailsEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.WorkListEntity;

import java.util.List;

public interface WorkDetailsView extends BaseView {
    void showMore(List<WorkDetailsEntity> list);
    void showDetails(WorkListEntity listEntity);
}
