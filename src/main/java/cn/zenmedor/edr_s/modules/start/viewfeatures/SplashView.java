/*
 * Receives the splash request outcome, a message and an extra body string.
 */
package cn.zenmedor.edr_s.modules.start.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;

public interface SplashView extends BaseView {
    void showSplashResult(boolean success, String message, String body);
}
