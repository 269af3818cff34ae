/*
 * A centred BaseDialog, 60% of the display width and 80% of its height, that starts loading the
 * works shared in one time slot into a three-column grid as soon as it is built. Loading goes
 * through an inner presenter: onRefresh asks it to POST the signed slot id, and a reply with code
 * 1 is handed to showShareWorks. Other replies and failures go to the presenter's error handling,
 * which the dialog answers through message and errorData. Pull-to-refresh and the constructor take
 * the same path, and dismissing detaches the presenter.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.ShareWorksBean;
import cn.zenmedor.edr_s.net.UrlConstants;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.utils.ToastUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The classroom's share-works dialog: lists the works shared in this time slot (newest first, as
 * the server sends them) and offers the upload button, which hands over to the listener.
 */
public class ShareWorksDialog extends BaseDialog implements OnRefreshListener, BaseView {
    private final String tTimeIntervalId;
    private final ShareWorkListener listener;
    private final SmartRefreshLayout refreshLayout;
    private final TextView tvEmpty;
    private final BaseAppQuickAdapter<ShareWorksBean, BaseViewHolder> adapter;
    /**
     * Built in the field initialiser, which runs after super(context) but before the constructor
     * body looks up the views; as a non-static inner class it also holds this dialog.
     */
    private final SharedWorksPresenter presenter = new SharedWorksPresenter(this);

    public ShareWorksDialog(Context context, String tTimeIntervalId, ShareWorkListener listener) {
        super(context);
        this.tTimeIntervalId = tTimeIntervalId;
        this.listener = listener;
        refreshLayout = findViewById(R.id.refresh_layout);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Each cell shows the sharer's name and the work image. centerInside scales a larger image
        // down so all of it fits the cell, with no cropping.
        adapter = new BaseAppQuickAdapter<ShareWorksBean, BaseViewHolder>(R.layout.item_share_works, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ShareWorksBean item) {
                helper.setText(R.id.tv_name, item.true_name);
                ImageView ivImage = helper.getView(R.id.iv_image);
                // Cells are recycled, and into() on the same ImageView replaces any earlier load,
                // so a reused cell doesn't end up showing the previous work.
                GlideApp.with(mContext).load(item.image).centerInside().into(ivImage);
            }
        };
        // Sets the adapter on the list. The adapter holds an empty list until the first load
        // returns.
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshListener(this);
        findViewById(R.id.tb_upload).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // The first load starts here, so it is already running while the dialog is shown; null is
        // fine because onRefresh ignores its argument.
        onRefresh(null);
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWidth() {
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.6f);
    }

    @Override
    protected int initHeight() {
        return (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8f);
    }

    @Override
    protected int initWindowAnimations() {
        return -1;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_share_works;
    }

    @Override
    public void onClick(View view) {
        // With a null listener the upload button does nothing. The dialog stays open either way,
        // so a reload after an upload is left to the caller through onRefresh.
        if (view.getId() == R.id.tb_upload) {
            if (listener != null) {
                listener.onUploadWorks();
            }
        } else if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /** Reloads the slot's shared works; called with null after an upload. */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The argument is unused, so a manual reload and a pull behave the same; the result
        // arrives later in showShareWorks or errorData.
        presenter.getShareWorks(tTimeIntervalId);
    }

    void showShareWorks(List<ShareWorksBean> works) {
        // Stops the pull indicator before the list is replaced.
        refreshLayout.finishRefresh();
        // A null data list from the server becomes an empty list, so the adapter never holds null
        // and the empty check below can rely on it.
        adapter.setNewData(works == null ? new ArrayList<>() : works);
        // The empty hint shows only when the new list has no works, for example in a slot where
        // nothing has been shared yet.
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void message(String message) {
        // The presenter's message is shown as a toast; ToastUtil skips it when it is null or
        // empty.
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // On failure only the indicator stops, and the grid keeps whatever it showed before.
        // isLoadMore is ignored because this dialog loads no further pages.
        refreshLayout.finishRefresh();
    }

    @Override
    public void dismiss() {
        // Every way of closing, the close button included, passes through here, so the presenter
        // is detached whenever the dialog goes away.
        presenter.detach();
        super.dismiss();
    }

    /**
     * Being a non-static inner class, its callbacks can call the enclosing dialog's showShareWorks
     * directly; BasePresenter supplies the login and sign parameters and the error handling.
     */
    private class SharedWorksPresenter extends BasePresenter<BaseView> {
        SharedWorksPresenter(BaseView view) {
            super(view);
        }

        void getShareWorks(String timeId) {
            // The slot id is put in before createSignHttpParams receives the parameters, so it is
            // part of what that method works on.
            HttpParams httpParams = createLoginHttpParams();
            httpParams.put("t_time_interval_id", timeId);
            // The request is tagged with this presenter, which lets OkGo find or cancel it by that
            // tag.
            OkGo.<DataResponse<List<ShareWorksBean>>>post(UrlConstants.CLASS_SHARE_IMAGE)
                    .tag(this)
                    .params(createSignHttpParams(httpParams))
                    .execute(new JsonCallback<DataResponse<List<ShareWorksBean>>>() {
                        @Override
                        public void onSuccess(Response<DataResponse<List<ShareWorksBean>>> response) {
                            DataResponse<List<ShareWorksBean>> body = response.body();
                            // Code 1 means success; any other code passes the server's msg to
                            // expenseErrorData.
                            if (1 == body.code) {
                                showShareWorks(body.data);
                            } else {
                                expenseErrorData(body.msg);
                            }
                        }

                        @Override
                        public void onError(Response<DataResponse<List<ShareWorksBean>>> response) {
                            // A network or parsing failure has no server body to take a message
                            // from, so the no-argument form is used.
                            expenseErrorData();
                        }
                    });
        }
    }
}
