/*
 * Single-callback contract through which AdjustRecordPresenter delivers the fetched adjustment
 * records to the screen.
 */
package cn.zenmedor.edr_s.modules.personal.leave.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustRecordData;

public interface AdjustRecordView extends BaseView{

    void showAdjustRecords(AdjustRecordData adjustRecordData);

}
