package cn.zenmedor.edr_s.modules.start.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;

public interface LoginView extends BaseView {
    /**
     * msg is the server's message on success and failure, or the network error text.
     */
    void showLoginResult(boolean isSuccess, String msg);
}
