/*
 * View contract for a screen that receives the list of adjustable dates and is told when a leave
 * request succeeds, along with the server's message.
 */
package cn.zenmedor.edr_s.modules.personal.leave.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustDate;

import java.util.List;

public interface AdjustCourseOrLeaveView extends BaseView {

    void showAdjustDate(List<AdjustDate> adjustDates);

    void askForLeaveSuccess(String msg);
}
