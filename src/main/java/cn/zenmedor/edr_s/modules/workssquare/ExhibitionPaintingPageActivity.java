/*
 * Shows a two-column grid of painting exhibitions below a header image, with pull-to-refresh,
 * paging and per-item likes. initView wires the adapter, the header and the click handlers.
 * initData creates the presenter, reads the banner id from PreUtils and starts an automatic
 * refresh. onRefresh and onLoadMoreRequested ask the presenter for a page, passing false or true
 * and the inherited user's id or an empty string. Pages and the header image arrive through
 * showExhibitionActivityListresult and showExhibitionActivityPicresult.
 */
package cn.zenmedor.edr_s.modules.workssquare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.start.activity.LoginRemindActivity;
import cn.zenmedor.edr_s.modules.workssquare.activity.ExhibitionPagerActivity;
import cn.zenmedor.edr_s.modules.workssquare.adapter.ExhibitionActivityAdapter;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionActivityModel;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksTypeModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareListModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareModel;
import cn.zenmedor.edr_s.modules.workssquare.presenter.WorkSquarePresenter;
import cn.zenmedor.edr_s.modules.workssquare.viewfeatures.WorkSquareView;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 美术画展页面的活动页
 */
public class ExhibitionPaintingPageActivity extends BaseCompatActivity<WorkSquarePresenter> implements
        WorkSquareView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private int imageViewWidth;
    /**
     * Banner id as text, read once in initData and sent with every page request. A stored 7
     * becomes "7", and a missing key gives "0".
     */
    private String works_square_banner_id;
    /**
     * Image inside the list header, filled by showExhibitionActivityPicresult.
     */
    ImageView   head;
    private String user_id;


    ExhibitionActivityAdapter exhibitionActivityAdapter;
    /**
     * Items of the page last received. showExhibitionActivityListresult uses it to replace or
     * extend the adapter data and to decide whether more pages remain.
     */
    List<ExhibitionActivityModel.DataDTO.ListDTO> exhibitionActivityModelList;
    /**
     * Builds the list UI only; no data is requested here, since loading starts from initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("活动详情");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2,15, true));
        // Starts with no rows; rows come from setNewData or addData once pages arrive.
        exhibitionActivityAdapter = new ExhibitionActivityAdapter(null);
        exhibitionActivityAdapter.bindToRecyclerView(recyclerView);
        // Calls onLoadMoreRequested when the list is scrolled to its end.
        exhibitionActivityAdapter.setOnLoadMoreListener(this, recyclerView);
        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.item_head_iv_activity, null);
        // Inflated without a parent and added as the first adapter row, ahead of every exhibition
        // item.
        exhibitionActivityAdapter.addHeaderView(inflate);
        exhibitionActivityAdapter.setLoadMoreView(new AppLoadMoreView());
        head = inflate.findViewById(R.id.iv_activity);

        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Handles taps on a row's container and on its like icon. In both cases, when no user
        // object is set, LoginRemindActivity opens instead.
        exhibitionActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.cl_parent:
                        if (user != null) {
                            intent = new Intent(ExhibitionPaintingPageActivity.this, ExhibitionPagerActivity.class);
                            // The chosen exhibition id is stored in PreUtils under
                            // painting_exhibition_id, not put into the Intent, before the next
                            // screen starts.
                            PreUtils.putString(getApplicationContext(), "painting_exhibition_id", "" + exhibitionActivityAdapter.getItem(position).getPaintingExhibitionId());
                            startActivity(intent);
                        } else {
                            intent = new Intent(ExhibitionPaintingPageActivity.this, LoginRemindActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.iv_like:
                        if (user != null) {
                            if (String.valueOf(user.user_id).length() > 0) {
                                // An isLikes of 1 is handled as liked and 2 as not liked. Any
                                // other value leaves the row unchanged and sends no request.
                                int isLikes = exhibitionActivityAdapter.getItem(position).getIsLikes();
                                // the header view shifts adapter positions by one
                                switch (isLikes) {
                                    // Unlike: sets the outline icon, sends flag "2", sets state 2
                                    // and lowers the count, so likesNum 5 shows 4. The row changes
                                    // at the same time as the request is sent.
                                    case 1:
                                        exhibitionActivityAdapter.getViewByPosition(position + 1, R.id.iv_like).setBackgroundResource(R.drawable.works_attention_path);
                                        mPresenter.ExhibitionLikes(user.user_id + "", exhibitionActivityAdapter.getItem(position).getPaintingExhibitionId() + "", "2");
                                        exhibitionActivityAdapter.getItem(position).setIsLikes(2);
                                        TextView tv = (TextView) exhibitionActivityAdapter.getViewByPosition(position + 1, R.id.tv_numlikes);
                                        // Keeps the count from going below zero, so a row showing
                                        // 0 stays at 0.
                                        if (exhibitionActivityAdapter.getItem(position).getLikesNum() != 0) {
                                            exhibitionActivityAdapter.getItem(position).setLikesNum(exhibitionActivityAdapter.getItem(position).getLikesNum() - 1);
                                        }
                                        tv.setText(exhibitionActivityAdapter.getItem(position).getLikesNum() + "");
                                        break;
                                    // Like: sets the solid icon, sends flag "1", sets state 1 and
                                    // raises the count, so 0 becomes 1.
                                    case 2:
                                        exhibitionActivityAdapter.getViewByPosition(position + 1, R.id.iv_like).setBackgroundResource(R.drawable.works_attention_solid);
                                        mPresenter.ExhibitionLikes(user.user_id + "", exhibitionActivityAdapter.getItem(position).getPaintingExhibitionId() + "", "1");
                                        exhibitionActivityAdapter.getItem(position).setIsLikes(1);
                                        TextView tv2 = (TextView) exhibitionActivityAdapter.getViewByPosition(position + 1, R.id.tv_numlikes);
                                        exhibitionActivityAdapter.getItem(position).setLikesNum(exhibitionActivityAdapter.getItem(position).getLikesNum() + 1);
                                        tv2.setText(exhibitionActivityAdapter.getItem(position).getLikesNum() + "");
                                        break;
                                }
                            }
                        } else {
                            intent = new Intent(ExhibitionPaintingPageActivity.this, LoginRemindActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Creates the presenter and loads the banner id before calling autoRefresh, so the first
     * onRefresh already has both.
     */
    @Override
    protected void initData() {
        mPresenter = new WorkSquarePresenter(this);
        works_square_banner_id = PreUtils.getInt(this, "works_square_banner_id", 0) + "";
        refreshLayout.autoRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * First-page request (false). Without a user, the id sent is an empty string.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (user != null) {
            mPresenter.getPaintingExhibitionListData(false, user.user_id + "", works_square_banner_id);
        } else {
            mPresenter.getPaintingExhibitionListData(false, "", works_square_banner_id);
        }
    }

    /**
     * After the base class handling, stops the refresh spinner so a failed request does not leave
     * it running.
     */
    @Override
    public void errorData(boolean noMoreData) {
        super.errorData(noMoreData);
        refreshLayout.finishRefresh();
    }

    /**
     * Next-page request (true), using the same user id rule as onRefresh.
     */
    @Override
    public void onLoadMoreRequested() {
        if (user != null) {
            mPresenter.getPaintingExhibitionListData(true, user.user_id + "", works_square_banner_id);
        } else {
            mPresenter.getPaintingExhibitionListData(true, "", works_square_banner_id);
        }
    }

    @Override
    public void initStudentGoodWorksByTypes(List<StudentGoodWorksTypeModel> data) {

    }

    @Override
    public void showWorkSquaBannerResult(List<WorkSquareModel> data, String flag) {

    }

    /**
     * Closes the refresh spinner, then appends the page on load-more or replaces the adapter data
     * on refresh.
     */
    @Override
    public void showExhibitionActivityListresult(ExhibitionActivityModel data, boolean reverse) {
        if (data != null) {
            if(data.getData().getList()!=null){
                exhibitionActivityModelList= data.getData().getList();
            }
            refreshLayout.finishRefresh();
            // reverse marks a load-more response. Its spinner is closed, and the page is appended
            // only when it is not empty.
            if (reverse) {
                exhibitionActivityAdapter.loadMoreComplete();
                if (exhibitionActivityModelList != null && exhibitionActivityModelList.size() > 0) {
                    exhibitionActivityAdapter.addData(exhibitionActivityModelList);
                }
            } else {
                // Pull-to-refresh stays on after every first page, including an empty one.
                if (exhibitionActivityModelList == null || exhibitionActivityModelList.size() <= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }
                exhibitionActivityAdapter.setNewData(exhibitionActivityModelList);
            }
            // A page of fewer than 20 items is treated as the last. With 12 items load-more ends,
            // while exactly 20 leaves it on so the next scroll asks for another page.
            if (exhibitionActivityModelList == null || exhibitionActivityModelList.size() < 20) {
                exhibitionActivityAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Loads the activity's phone image into the header. With no activity, the header image stays
     * as it was inflated.
     */
    @Override
    public void showExhibitionActivityPicresult(ExhibitionActivityModel data) {
        if (data != null ) {
            if(data.getData().getActivity()!=null){
            GlideApp.with(head)
                    .load(data.getData().getActivity().getActivityPhoneImg())
                    .into(head);}

        }
    }

    @Override
    public void showWorkSquareListresult(ArrayList<WorkSquareListModel> data, boolean reverse) {

    }

    @Override
    public void showWorkSquareDetailresult(WorkSquareDetailModel data) {

    }


    @Override
    public void showExhibitionDetailresult(ExhibitionDetailModel data) {

    }


    @Override
    public void showWorkSquareLikesResult(String flag) {

    }

    @Override
    public void showExhibitionLikesResult(String flag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exhibition_activity_page;
    }

    //关闭
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
