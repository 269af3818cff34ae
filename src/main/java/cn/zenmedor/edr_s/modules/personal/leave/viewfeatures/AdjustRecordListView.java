/*
 * View contract that shows adjustment record data and receives both the leave confirmation result
 * and the leave-date lookup result with its message.
 */
package cn.zenmedor.edr_s.modules.personal.leave.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustRecordData;

public interface AdjustRecordListView extends BaseView {

    void showAdjustRecords(AdjustRecordData adjustRecordData);

    void confirmLeaveResult(boolean result);

   void getLeaveDateResult(boolean  result, String msg);
}
