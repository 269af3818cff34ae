/*
 * Receives one page of EmotionResource items. more is false only when page one was requested.
 */
package cn.zenmedor.edr_s.modules.im.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.im.entity.EmotionResource;

import java.util.List;

public interface EmotionResourceView extends BaseView {
    void showEmotions(List<EmotionResource> emotions, boolean more);
}
