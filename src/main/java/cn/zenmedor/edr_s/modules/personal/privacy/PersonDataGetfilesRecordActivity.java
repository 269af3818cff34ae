/*
 * Shows a paged list of download records with pull-to-refresh and load-more. Refresh and the first
 * load ask the presenter for page data with loadMore false, and scrolling to the end of the list
 * asks with true. The presenter's reply lands in showDownloadRecordData, which either replaces or
 * appends the adapter's rows and closes the load-more footer when a page comes back short. A
 * failure only stops the refresh spinner, through errorData.
 */
package cn.zenmedor.edr_s.modules.personal.privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.modules.start.presenter.BabyMessageEditPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.BabyMessageEditView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description:个人下载记录
 **/
public class PersonDataGetfilesRecordActivity extends BaseCompatActivity<BabyMessageEditPresenter> implements BabyMessageEditView,OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Created in initData; showDownloadRecordData dereferences it, so a reply must not arrive
     * before it is assigned.
     */
    GetfilesRecordAdapter getfilesRecordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data_getfiles_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("下载记录");
    }

    @Override
    protected void initData() {
        // Requests the first page as a replacement load; autoRefresh then starts the refresh
        // animation.
        mPresenter.getGetfilesListData(false);
        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getfilesRecordAdapter = new GetfilesRecordAdapter(null);
        getfilesRecordAdapter.bindToRecyclerView(recyclerView);
        // Passing the RecyclerView ties load-more to that list's scrolling, and each trigger calls
        // onLoadMoreRequested.
        getfilesRecordAdapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void errorData(boolean onErrorResume) {
        super.errorData(onErrorResume);
        // Stops the refresh animation so a failed request does not leave the spinner running.
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page; the reply is appended to the rows already shown.
        mPresenter.getGetfilesListData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads from the first page; the reply replaces all rows.
        mPresenter.getGetfilesListData(false);
    }

    /**
     * If loadMore is true, rows are appended. If false, the list is replaced, and pull-to-refresh
     * stays enabled even when the first page has no rows.
     */
    @Override

    public void showDownloadRecordData(List<GetfilesRecordModel.DataDTO> dataDTOS, boolean loadMore) {
        // Runs in both modes, so the spinner stops whichever request answered.
        refreshLayout.finishRefresh();
        if (loadMore) {
            // Takes the footer out of its loading state before any rows are appended.
            getfilesRecordAdapter.loadMoreComplete();
            if (dataDTOS != null && dataDTOS.size() > 0) {
                getfilesRecordAdapter.addData(dataDTOS);
            }
        } else {
            if (dataDTOS != null && dataDTOS.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }
            getfilesRecordAdapter.setNewData(dataDTOS);
        }

        // Pages hold 20 rows. A page of 12 rows, or null, marks the end so no more pages are
        // requested, while a full page of 20 leaves load-more open.
        if (dataDTOS == null || dataDTOS.size() < 20) {
            getfilesRecordAdapter.loadMoreEnd();
        }
    }


    @Override
    public void showBabyMessageEditList(String dataDTOList, String probationTimeDTOList, String msg, String grade) {

    }

    @Override
    public void showBabyMessageEditViewResult(boolean sucess, String msg) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNewVersionPersonData(UserInfo infoData) {

    }

    @Override
    public void showPersonData(User data) {

    }

    @Override
    public void showUrlHead(String url) {

    }

    @Override
    public void showPersonDataVersion(int version) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
