/*
 * Receives one page of ChattingRecord items. more is false only for a page-one request.
 */
package cn.zenmedor.edr_s.modules.im.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.im.entity.ChattingRecord;

import java.util.List;

public interface RecordView extends BaseView {
    void showRecords(List<ChattingRecord> records, boolean more);
}
