/*
 * Lets presenters report a message and a load failure, with isLoadMore telling a failed load-more
 * apart from a failed first load or refresh.
 */
package cn.zenmedor.edr_s.base;

public interface BaseView {
    void message(String message);
    void errorData(boolean isLoadMore);

}
