/*
 * Drives the personal-data screen against the app server and object storage. getSystemHeadList
 * fetches preset avatars, upLoadHead pushes a local image to OSS and returns its public URL, and
 * savePersonalData posts the edited profile and stores the returned user locally. Server replies
 * arrive through OkGo callbacks and count as successful only when the body code is 1. The upload
 * runs as a Bolts task chain sharing one cancellation token, which detach cancels. Results go back
 * to the screen only through the PersonalDataView held in mView.
 */
package cn.zenmedor.edr_s.modules.personal.data.presenter;

import android.text.TextUtils;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.personal.data.entity.SystemHeadEntity;
import cn.zenmedor.edr_s.modules.personal.data.viewfeatures.PersonalDataView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.oss.OSSAuthCredentialsProvider;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PersonalDataPresenter extends BasePresenter<PersonalDataView> {

    /**
     * OSS client built once in the constructor; the background upload task calls it synchronously.
     */
    protected OSS oss;

    private OSSAsyncTask<PutObjectResult> task;
    /**
     * One token source serves the whole presenter lifetime. Once detach cancels it, any task
     * started or continued with this token is cancelled instead of run, so later upLoadHead calls
     * do nothing.
     */
    private CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    private CancellationToken cancellationToken = cancellationTokenSource.getToken();

    public PersonalDataPresenter(PersonalDataView personalDataView) {
        super(personalDataView);
        //设置鉴权的地址
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://www.app-server.example/api/user_info/stsVoucher");
        // The client gets its credentials from the provider built above rather than from a fixed
        // key pair.
        oss = new OSSClient(App.getInstance(), "oss-cn-hangzhou.aliyuncs.com", credentialProvider);
    }

    public void getSystemHeadList() {
        HttpParams loginHttpParams = createLoginHttpParams();
        createSignHttpParams(loginHttpParams);

        OkGo.<DataResponse<List<SystemHeadEntity>>>post("https://www.app-server.example/api/user_info/systemHead")
                .tag(this)
                .params(loginHttpParams)
                .execute(new JsonCallback<DataResponse<List<SystemHeadEntity>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<SystemHeadEntity>>> response) {
                        DataResponse<List<SystemHeadEntity>> body = response.body();
                        // Only code 1 counts as success; any other code shows the server's msg and
                        // the view receives no list.
                        if (1 == body.code) mView.showSystemHeadList(body.data);
                        else mView.message(body.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<List<SystemHeadEntity>>> response) {
                        expenseErrorData();
                        mView.errorData(false);
                    }
                });
    }

    /**
     * Every field is optional. Empty strings, a negative sex or age, and a date_of_birth of zero
     * or less are left out of the request. For example, sex = -1, age = 30 and all strings empty
     * send only age besides the login fields.
     */
    public void savePersonalData(String head_portrait, String true_name, int sex, int age, long date_of_birth,
                                 String region, String detailed_address, String receiving_people, String receiving_phone,
                                 String device_type) {

        HttpParams loginHttpParams = createLoginHttpParams();
        if (!TextUtils.isEmpty(head_portrait)) loginHttpParams.put("head_portrait", head_portrait);
        if (!TextUtils.isEmpty(true_name)) loginHttpParams.put("true_name", true_name);
        if (sex >= 0) loginHttpParams.put("sex", sex);
        if (age >= 0) loginHttpParams.put("age", age);
        if (date_of_birth > 0) loginHttpParams.put("date_of_birth", date_of_birth);

        if (!TextUtils.isEmpty(region)) loginHttpParams.put("region", region);
        if (!TextUtils.isEmpty(detailed_address)) loginHttpParams.put("detailed_address", detailed_address);
        if (!TextUtils.isEmpty(receiving_people)) loginHttpParams.put("receiving_people", receiving_people);
        if (!TextUtils.isEmpty(receiving_phone)) loginHttpParams.put("receiving_phone", receiving_phone);
        if (!TextUtils.isEmpty(device_type)) loginHttpParams.put("device_type", device_type);

        // createSignHttpParams is called only after all optional fields are in place, and its
        // result is what gets posted.
        HttpParams httpParams = createSignHttpParams(loginHttpParams);

        OkGo.<DataResponse<User>>post("https://www.app-server.example/api/user_info/edit")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<User>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<User>> response) {
                        DataResponse<User> body = response.body();
                        if (1 == body.code) {
                            // The local login user is updated before the view is told, so later
                            // reads from the database see the saved profile.
                            UserDaoHelper.updateLoginUser(body.data);
                            mView.showSaveUserInfo(true, body.data);
                        } else {
                            mView.message(body.msg);
                            // A rejected save calls both message and errorData(false), whereas a
                            // rejected avatar list only shows the message.
                            mView.errorData(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<User>> response) {
                        expenseErrorData();
                        mView.errorData(false);
                    }
                });
    }

    /**
     * Uploads the file at filePath under a per-user key and delivers the public URL to showUrlHead
     * on the UI thread. On failure the view gets errorData(false) and a failure message instead.
     */
    public void upLoadHead(String filePath) {
        Task.callInBackground(()->{
            //上传本地文件
            String objectKey = "person/head" + UserDaoHelper.queryLoginUser().user_id + "/" +"head" + System.currentTimeMillis() + ".jpg";

            //第一个参数是bucket名称
            PutObjectRequest put = new PutObjectRequest("example-bucket", objectKey, filePath);

            // putObject blocks until the upload finishes and throws on failure, which faults this
            // task; that is why it runs off the UI thread.
            oss.putObject(put);
            String httpUrl = "http://pic.media-host.example/" + objectKey;
            return httpUrl;
        },cancellationToken)
                .onSuccess(task-> {
                    //使用上边返回的url
                    mView.showUrlHead(task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR,cancellationToken)
                .continueWith(task -> {
                    //上传出问题了
                    if (task.isFaulted()) {
                        // A fault from the upload skips the onSuccess step and is reported here. A
                        // cancelled chain is not faulted, so nothing is shown after detach.
                        task.getError().printStackTrace();
                        mView.errorData(false);
                        mView.message("头像上传失败");
                    }
                    return null;
                },Task.UI_THREAD_EXECUTOR,cancellationToken);

    }

    @Override
    public void detach() {
        super.detach();
        // Cancelling keeps pending upload continuations from touching the detached view.
        if (cancellationTokenSource != null) cancellationTokenSource.cancel();
    }
}
