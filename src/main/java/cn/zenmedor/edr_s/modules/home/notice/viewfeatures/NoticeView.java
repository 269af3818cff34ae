/*
 * Contract through which a list of Notice entries is handed to a view, together with a flag saying
 * whether it is a load-more page.
 */
package cn.zenmedor.edr_s.modules.home.notice.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.notice.entity.Notice;

import java.util.List;

public interface NoticeView extends BaseView {
    void showNotice(boolean isLoadMore, List<Notice> chapterList);
}
