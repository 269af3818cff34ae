/*
 * View contract for a screen that shows a how-to-attend-class model and is told when a
 * claim-experience-class request returns its model.
 */
package cn.zenmedor.edr_s.modules.home.main.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.growthchange.model.ClaimExperienceClassModel;
import cn.zenmedor.edr_s.modules.home.growthchange.model.HowToAttendClassModel;

public interface HowToAttendClassesView extends BaseView {
    void showList(HowToAttendClassModel howToAttendClassModel);

    void getClaimExperienceClassModelSuccess(ClaimExperienceClassModel claimExperienceClassModel);
}
