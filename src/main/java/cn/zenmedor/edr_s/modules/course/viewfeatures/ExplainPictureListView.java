/*
 * Extends BaseView with a single callback that gets a list of multimedia entities.
 */
package cn.zenmedor.edr_s.modules.course.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.MultiMediaEntity;

import java.util.List;

public interface ExplainPictureListView extends BaseView {
    void showMultiMedia(List<MultiMediaEntity> data);
}
