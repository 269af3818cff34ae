package cn.zenmedor.edr_s.modules.personal.feedback.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;

public interface FeedBackEditView extends BaseView {

    /**
     * isSuccess is true when the server took the feedback; message is its msg.
     */
    void showFeedBackListData(boolean isSuccess, String message);
}
