/*
 * Callbacks StudentGoodWorksPresenter uses to deliver a page of good works and the result of a
 * like request for one indexed item.
 */
package cn.zenmedor.edr_s.modules.workssquare.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksModel;

import java.util.ArrayList;

public interface StudentGoodWorksView extends BaseView{
    void  showStudentGoodWorksList(ArrayList<StudentGoodWorksModel> list, boolean isLoadMore);
    void showWorksLikes(StudentGoodWorksModel studentGoodWorksModel,int index,String msg);
}
