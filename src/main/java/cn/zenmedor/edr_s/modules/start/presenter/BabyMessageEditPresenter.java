/*
 * Backs the baby-profile edit screen. Each public method builds login parameters through the base
 * presenter, signs them, posts them to one API endpoint with OkGo, and reports the parsed reply to
 * the BabyMessageEditView. getPeronsonData also writes the returned User into the local greenDAO
 * store through UserDaoHelper. upLoadHead first pushes a local image to OSS on a Bolts background
 * task, then posts the image's public URL as the new head portrait. The two paged requests share
 * the inherited mDataPageNum counter, which moves forward before the request and steps back when a
 * load-more page fails.
 */
package cn.zenmedor.edr_s.modules.start.presenter;

import android.util.Log;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.personal.privacy.GetfilesRecordModel;
import cn.zenmedor.edr_s.modules.start.entity.IsSetInfo;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.modules.start.viewfeatures.BabyMessageEditView;
import cn.zenmedor.edr_s.net.ResultCode;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.oss.OSSAuthCredentialsProvider;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class BabyMessageEditPresenter extends BasePresenter<BabyMessageEditView> {

    /**
     * Created once per presenter. The token goes to every stage of the upLoadHead chain, so
     * cancelling the source stops any stage that has not yet started.
     */
    private CancellationTokenSource cancellationTokenSource;
    private CancellationToken cancellationToken;
    protected OSS oss;
    private OSSAsyncTask<PutObjectResult> task;

    public BabyMessageEditPresenter(BabyMessageEditView mView) {
        super(mView);
        cancellationTokenSource = new CancellationTokenSource();
        cancellationToken = cancellationTokenSource.getToken();
        // The OSS client gets its credentials from a provider pointed at the stsVoucher endpoint.
        // It is built with the application instance rather than the view.
        OSSAuthCredentialsProvider credentialProvider =
                new OSSAuthCredentialsProvider("https://www.app.example/api/user_info/stsVoucher");
        oss = new OSSClient(App.getInstance(), "oss-cn-hangzhou.aliyuncs.com", credentialProvider);
    }

    /**
     * Loads the signed-in user's profile. Code 1 shows the data and stores it locally.
     * ResultCode.FAIL_NO_USER shows the empty state. Any other code shows the server message and
     * calls errorData(false). Transport errors go to the base presenter's expenseErrorData.
     */
    public void getPeronsonData(){
        HttpParams httpParams = createSignHttpParams(createLoginHttpParams());
        OkGo.<DataResponse<User>>post("https://www.app.example/api/user_info/index").tag(this).params(httpParams).execute(new JsonCallback<DataResponse<User>>() {
            @Override
            public void onSuccess(Response<DataResponse<User>> response) {
                DataResponse dataResponse = response.body();
                if (1 == dataResponse.code) {
                    // The view receives the user before it is saved, so the screen updates even if
                    // the local write is slow.
                    mView.showPersonData(response.body().data);
                    User user = response.body().data;
                    user.user_id =  response.body().data.user_id;
                    user.true_name =  response.body().data.true_name;
                    user.sex =  response.body().data.sex;
                    user.date_of_birth =  response.body().data.date_of_birth;
                    user.phone =  response.body().data.phone;
                    // Saves the reply as the login record, so later reads such as queryLoginUser
                    // in upLoadHead see this user_id.
                    UserDaoHelper.updateLoginUser(user);
                } else if (ResultCode.FAIL_NO_USER == dataResponse.code) {
                    mView.showEmpty();
                } else {
                    mView.message(dataResponse.msg);
                    mView.errorData(false);
                }

                Log.d("aaa","onSuccess: " + response.body());
            }
            @Override
            public void onError(Response<DataResponse<User>> response) {
                expenseErrorData();
            }
        });
    }

    /**
     * Nickname, sex and birth date are sent as true_name, sex and date_of_birth. The parameters
     * are signed only after every field has been added. The view gets true only for code 1, and
     * transport errors carry the message from ExceptionHandle.
     */
    public void BabyMsgEdit(String babyHead,String babyNickname,String sex,String birthdayDate,String grade,String learninCondition){
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("true_name",babyNickname);
        httpParams.put("sex",sex);
        httpParams.put("date_of_birth",birthdayDate);
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse>post("https://www.app.example/api/user_info/newInfoEdit").tag(this).params(httpParams).execute(new JsonCallback<DataResponse>() {
            @Override
            public void onSuccess(Response<DataResponse> response) {
                Log.d("aaa","onSuccess: " + response.body());
                DataResponse dataResponse=response.body();
                if(1 == dataResponse.code){
                    mView.showBabyMessageEditViewResult(true, dataResponse.msg);
                } else {
                    mView.showBabyMessageEditViewResult(false, dataResponse.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse> response) {
                mView.showBabyMessageEditViewResult(false, ExceptionHandle.handleException(response.getException()).message);
            }
        });
    }

    /**
     * Asks whether the given user has filled in profile info. Only a code-1 reply with non-null
     * data reaches the view, and getIsSetInfo is turned into a string by appending "". Other
     * replies and errors leave the view unchanged.
     */
    public void issetinfo(String user_id){
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("user_id",user_id);
        httpParams = createSignHttpParams(httpParams);
        OkGo.<IsSetInfo>post("https://www.app.example/api/user_info/isSetInfo").tag(this).params(httpParams).execute(new JsonCallback<IsSetInfo>() {
            @Override
            public void onSuccess(Response<IsSetInfo> response) {
                IsSetInfo isSetInfo = response.body();
                if (1 == isSetInfo.getCode()&&isSetInfo.getData()!=null) {
                    mView.showBabyMessageEditList(isSetInfo.getData().getSex(),isSetInfo.getData().getTrueName(),isSetInfo.getData().getDateOfBirth(),isSetInfo.getData().getIsSetInfo()+"");
                }
            }

            @Override
            public void onError(Response<IsSetInfo> response) {
            }
        });
    }

    /**
     * The argument is a local file path for PutObjectRequest. The whole body runs off the UI
     * thread because putObject on the OSS client is the blocking call.
     */
    public void upLoadHead(String strings) {
        Task.callInBackground(() -> {
            User user = UserDaoHelper.queryLoginUser();
            // The key is built from the login user's id plus the current millis, so each upload
            // gets a new key. For example, user 42 at millis 1234 gives
            // person/head42/head1234.jpg.
            String objectKey =  "person/head" + user.user_id + "/head" + System.currentTimeMillis() + ".jpg";//服务器图片路径
            PutObjectRequest put = new PutObjectRequest("example-bucket", objectKey, strings);
            // If putObject throws, the task faults before the profile post is sent, and the
            // continueWith stage below shows the error.
            oss.putObject(put);
            String remoteUrl = "http://img.app.example/" + put.getObjectKey();
            HttpParams httpParams = createLoginHttpParams();
            httpParams.put("head_portrait", remoteUrl);
            httpParams = createSignHttpParams(httpParams);
            Log.d("aaa","upLoadHead: " + user.user_id);
            // Inside the lambda, this is still the presenter, so this request shares its tag with
            // the other tagged calls. The view gets the URL only after the server accepts it.
            OkGo.<String>post("https://www.app.example/api/user_info/newInfoEdit").params(httpParams).tag(this).execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    Log.d("aaa","onSuccess: "+ remoteUrl);
                    mView.showUrlHead(remoteUrl);
                }

                @Override
                public void onError(Response<String> response) {
                    mView.message(ExceptionHandle.handleException(response.getException()).message);
                }
            });

            // The task result repeats the remote URL, but the onSuccess stage ignores it.
            return "http://img.app.example/" + objectKey;
        }, cancellationToken).onSuccess((Continuation<String, Object>) result -> {
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken).continueWith((Continuation<Object, Object>) finished -> {
            if (finished.isFaulted()) {
                finished.getError().printStackTrace();
                mView.message(ExceptionHandle.handleException(finished.getError()).message);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken);
    }

    /**
     * Posts to the same index endpoint as getPeronsonData but parses the reply as UserInfo. The
     * whole body goes to the view without a code check and without local storage.
     */
    public void getNewVersionData() {
        HttpParams httpParams = createSignHttpParams(createLoginHttpParams());
        OkGo.<UserInfo>post("https://www.app.example/api/user_info/index").params(httpParams).execute(new JsonCallback<UserInfo>() {
            @Override
            public void onSuccess(Response<UserInfo> response) {
                UserInfo signUser = response.body();
                mView.showNewVersionPersonData(signUser);
            }
            @Override
            public void onError(Response<UserInfo> response) {
                mView.message(ExceptionHandle.handleException(response.getException()).message);
            }
        });
    }

    /**
     * Records a download request for type, downloadType and mailbox. Code 1 uses showMsg and other
     * codes use message; both carry the server msg.
     */
    public void upLoadPersonData(String type, String downloadType, String mailbox) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("type", type);
        httpParams.put("download_type", downloadType);
        httpParams.put("mailbox", mailbox);
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse>post("https://www.app.example/api/user_info_download_log/add").params(httpParams).execute(new JsonCallback<DataResponse>() {
            @Override
            public void onSuccess(Response<DataResponse> response) {
                DataResponse dataResponse = response.body();
                if (1 == dataResponse.code) {
                    mView.showMsg(dataResponse.msg);
                } else {
                    mView.message(dataResponse.msg);
                }
            }
            @Override
            public void onError(Response<DataResponse> response) {
                mView.message(ExceptionHandle.handleException(response.getException()).message);
            }
        });
    }

    /**
     * A fresh load resets the page to 1, and load-more advances it before the request. If a
     * load-more fails, the page steps back so a retry asks for the same page. For example, from
     * page 2 a load-more asks for page 3, and on failure returns to 2.
     */
    public void getGetfilesListData(boolean isLoadMore) {
        HttpParams httpParams = createSignHttpParams(createLoginHttpParams());
        mDataPageNum = isLoadMore ? ++mDataPageNum : 1;
        httpParams.put("page_number", mDataPageNum);
        httpParams.put("limit", 20);
        OkGo.<GetfilesRecordModel>post("https://www.app.example/api/user_info_download_log/listDate").tag(this).params(httpParams).execute(new JsonCallback<GetfilesRecordModel>() {
            @Override
            public void onSuccess(Response<GetfilesRecordModel> response) {
                GetfilesRecordModel getfilesRecordModel = response.body();
                Log.d("aaa","onSuccess: " );
                if (1 == getfilesRecordModel.getCode() && getfilesRecordModel.getData() != null) {
                    // On success the server message is shown along with the records.
                    mView.message(getfilesRecordModel.getMsg());
                    mView.showDownloadRecordData(getfilesRecordModel.getData(),isLoadMore);
                } else {
                    if (isLoadMore) mDataPageNum--;
                    mView.errorData(isLoadMore);
                }
            }
            @Override
            public void onError(Response<GetfilesRecordModel> response) {
                mView.message(ExceptionHandle.handleException(response.getException()).message);
                if (isLoadMore) mDataPageNum--;
                mView.errorData(isLoadMore);
            }
        });
    }
}
