/*
 * View contract for course adjustment: it receives the adjustable dates, the result and message of
 * confirming a chosen date, and the final adjustment result.
 */
package cn.zenmedor.edr_s.modules.personal.leave.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustDate;

import java.util.List;

public interface AdjustCourseView extends BaseView {

    void showAdjustDate(List<AdjustDate> adjustDates);

    void getConfirmAdjustDateResult(boolean result, String msg);

    void confirmAdjustResult(boolean result);
}
