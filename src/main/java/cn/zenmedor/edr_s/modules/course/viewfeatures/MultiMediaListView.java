/*
 * Extends BaseView with one callback for multimedia entities, the same signature that
 * ExplainPictureListView declares.
 */
package cn.zenmedor.edr_s.modules.course.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.MultiMediaEntity;

import java.util.List;

public interface MultiMediaListView extends BaseView {
    void showMultiMedia(List<MultiMediaEntity> data);
}
