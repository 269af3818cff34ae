/*
 * View contract for BrowseRecordPresenter; it declares nothing beyond BaseView.
 */
package cn.zenmedor.edr_s.modules.player.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;

public interface BrowseRecordView extends BaseView {
}
