/*
 * View contract with a single callback that receives a result message string.
 */
package cn.zenmedor.edr_s.modules.workssquare.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;

public interface WorkPagerView extends BaseView {
    void showWorkSquaLikesResult(String msg);
}
