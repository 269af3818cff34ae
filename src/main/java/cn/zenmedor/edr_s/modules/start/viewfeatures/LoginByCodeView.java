/*
 * Keeps the login outcome separate from the SMS code request result, each with a message.
 */
package cn.zenmedor.edr_s.modules.start.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;

public interface LoginByCodeView extends BaseView {
    void showLoginResult(boolean isSuccess, String msg);

    void showSmsCodeSuccess(boolean isSuccess, String msg);
}
