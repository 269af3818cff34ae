/*
 * Callback contract for a screen that receives a list of service group entries and shows them.
 */
package cn.zenmedor.edr_s.modules.personal.home.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.home.entity.ServiceGroup;

import java.util.List;

public interface MyServiceGroupView extends BaseView {
    void showServiceTeamData(List<ServiceGroup> serviceGroupList);
}
