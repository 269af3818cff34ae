/*
 * Callback contract a homework detail screen implements to receive pages of homework messages, the
 * outcome of adding a message, and recall results.
 */
package cn.zenmedor.edr_s.modules.course.homework.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.homework.entity.HomeworkMessage;

import java.util.List;

public interface HomeworkDetailView extends BaseView {
    void showHomeworkMessages(List<HomeworkMessage> messages, boolean more);

    void addHomeworkMessageResult(boolean success, HomeworkMessage message);

    /**
     * Receives both the original message and the recall message that results from recalling it.
     */
    void recallMessageResult(HomeworkMessage message, HomeworkMessage recallMessage);
}
