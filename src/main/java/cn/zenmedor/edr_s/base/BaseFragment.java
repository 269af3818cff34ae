/*
 * Base fragment that sets up each screen's view, presenter, logged-in user and event subscription
 * in onViewCreated, then tears them down in onDestroyView. Subclasses supply either a ready View
 * or a layout resource id, and must implement initView and initData. The base never calls initData
 * itself, so subclasses decide when it runs. A posted UserEvent reloads the user field. Shared
 * helpers cover toasts, one reusable loading dialog, and sending the user to the login screen.
 */
package cn.zenmedor.edr_s.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PresenterUtil;
import cn.zenmedor.edr_s.widget.AppLoadingDialog;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类
 */

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected String TAG;
    protected String fragmentTitle;
    protected P mPresenter;
    protected Activity mActivity;
    protected Unbinder unbinder;
    protected boolean viewCreated;
    protected ImmersionBar immersionBar;
    public User user;
    private AppLoadingDialog appLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        TAG = this.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null getLayoutView wins over getLayoutId. It is called a second time to get the
        // returned value.
        if (getLayoutView() != null) {
            return getLayoutView();
        }
        // The layout is inflated with no parent, so the root view's own layout params are not
        // resolved against the container.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before initView, so subclasses' @BindView fields, such as refreshLayout,
        // are set by the time initView uses them.
        unbinder = ButterKnife.bind(this, view);
        // The presenter comes from PresenterUtil with argument 0, after views are bound.
        mPresenter = (P) PresenterUtil.getPresenter(this, 0);
        user = UserDaoHelper.queryLoginUser();
        // EventBus throws if the same subscriber registers twice, so the guard keeps a repeated
        // onViewCreated safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getBundle(getArguments());
        initView();
        // The flag is set only after initView, so lazy loading in subclasses cannot run initData
        // before the views exist.
        viewCreated=true;
    }

    /**
     * EventBus delivers this on the main thread. The user is re-read from the database rather than
     * taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onUserEvent(UserEvent event) {
        user = UserDaoHelper.queryLoginUser();
    }

    protected void getBundle(Bundle bundle) {

    }

    protected View getLayoutView() {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    public void setParentUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar setup is re-applied each time the fragment is shown again, if an
        // ImmersionBar was assigned.
        if(!hidden){
            if (immersionBar!=null){
                immersionBar.init();
            }
        }
    }

    /**
     * Teardown order: stop events, detach the presenter (which cancels its requests), close the
     * dialog, then let the framework destroy the view, and only then clear the bound fields.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
        LogUtil.i(TAG,"onDestroyView()");
        hideAppLoadingDialog();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override public void onDestroy() {
    super.onDestroy();
}

    public void setTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public String getTitle() {
        return fragmentTitle;
    }

    /**
     * Toast显示
     */
    protected void showToast(String message) {
        if (!TextUtils.isEmpty(message) && getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One dialog is created on first use and reused. Cancelability is updated on every call, and
     * show is skipped while it is already visible.
     */
    public void showAppLoadingDialog(boolean isCancelable) {
        if (appLoadingDialog == null) {
            appLoadingDialog = new AppLoadingDialog(mActivity);
        }
        appLoadingDialog.setCancelable(isCancelable);
        if (!appLoadingDialog.isShowing()) {
            appLoadingDialog.show();
        }
    }

    public void hideAppLoadingDialog() {
        if (appLoadingDialog != null) {
            appLoadingDialog.dismiss();
        }
    }

    /**
     * Empty or null messages are dropped here and again in showToast.
     */
    @Override
    public void message(String message) {
        if (!TextUtils.isEmpty(message)){
            showToast(message);
        }
    }

    @Override
    public void errorData(boolean isLoadMore) {

    }

    public void goToLogin() {
        showToast(getString(R.string.please_to_login));
        Intent intent = new Intent();
        intent.setClass(mActivity, LoginActivity.class);
        startActivity(intent);
    }
}
