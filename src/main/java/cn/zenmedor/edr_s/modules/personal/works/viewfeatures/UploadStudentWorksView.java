/*
 * Callbacks a presenter uses to report image upload progress, image and cover results, and upload
 * task changes back to a view that extends BaseView.
 */
package cn.zenmedor.edr_s.modules.personal.works.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.works.entity.UploadTask;

public interface UploadStudentWorksView extends BaseView {
    void onUploadImageProgress(int progress);

    void upSdutentWroksImageSuccess(String picture, String thumbUrl);

    void setThumbImageSuccess(UploadTask task);

    void upSdutentWroksImage(boolean successful);

    void onTaskUpdated(UploadTask task);

    void uploadCoverFailed();

    void upSdutentWroksImageFailed();
}
