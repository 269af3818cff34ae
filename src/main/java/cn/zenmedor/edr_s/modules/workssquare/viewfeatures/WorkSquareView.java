/*
 * Lists the success callbacks WorkSquarePresenter invokes, one per kind of request: type list,
 * banner, paged lists, likes and details. The message and errorData calls that the presenter also
 * makes come from BaseView.
 */
package cn.zenmedor.edr_s.modules.workssquare.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionActivityModel;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksTypeModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareListModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareModel;

import java.util.ArrayList;
import java.util.List;

public interface WorkSquareView extends BaseView {

    void initStudentGoodWorksByTypes(List<StudentGoodWorksTypeModel> studentGoodWorksTypeModels);
    void showWorkSquaBannerResult(List<WorkSquareModel> exhibitionList, String msg);
    void showWorkSquareListresult(ArrayList<WorkSquareListModel> exhibitionList, boolean isLoadMore);
    /**
     * Called just before showExhibitionActivityPicresult with the same model, and only when its
     * code is 1 and its data is non-null.
     */
    void showExhibitionActivityListresult(ExhibitionActivityModel exhibitionActivityModel, boolean isLoadMore);
    void showWorkSquareLikesResult(String msg);
    void showExhibitionActivityPicresult(ExhibitionActivityModel exhibitionActivityModel);
    void showExhibitionLikesResult(String msg);
    void showExhibitionDetailresult(ExhibitionDetailModel exhibitionDetailModel);
    void showWorkSquareDetailresult(WorkSquareDetailModel workSquareDetailModel);

}
