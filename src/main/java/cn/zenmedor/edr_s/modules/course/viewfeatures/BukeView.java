/*
 * Extends BaseView with one callback reporting the result of sending a play log.
 */
package cn.zenmedor.edr_s.modules.course.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.BkEntity;
import cn.zenmedor.edr_s.modules.course.entity.BuKeSendLogResultEntity;

public interface BukeView extends BaseView {
    /**
     * Gets the success flag, the returned result entity and the file entry the log was sent for.
     */
    void sendPlayLog(boolean result, BuKeSendLogResultEntity playSend, BkEntity.ClassFilesDTO data);
}
