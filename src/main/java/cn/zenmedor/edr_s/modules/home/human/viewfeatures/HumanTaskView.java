/*
 * Callback through which the ticket-draw result reaches the screen.
 */
package cn.zenmedor.edr_s.modules.home.human.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;

public interface HumanTaskView  extends BaseView {
	//isSuccess: true:成功, false:失败
	void showTicket(boolean isSuccess, String msg);
}
