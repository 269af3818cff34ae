/*
 * Invite-rewards landing screen. Once the view is set up, it asks InviteRecordPresenter for the
 * home invite data, and the image URL that comes back is drawn with Glide. The button opens
 * SharePosterActivity, the record text opens NewInviteRecordActivity, and back closes the screen.
 * Only showHomeInviteRecordData changes what is shown; the other InviteRecordView callbacks leave
 * the screen as it is.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.HomeInviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.InviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.presenter.InviteRecordPresenter;
import cn.zenmedor.edr_s.modules.home.invitedrecord.viewfeatures.InviteRecordView;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;
import cn.zenmedor.edr_s.modules.home.shareposter.SharePosterActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Shares InviteRecordPresenter and InviteRecordView with NewInviteRecordActivity, so it must
 * implement every view callback even though it uses one.
 */
public class NewHomeInviteRecordActivity extends BaseCompatActivity<InviteRecordPresenter>  implements InviteRecordView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_invite_record)
    ImageView ivInviteRecord;
    @BindView(R.id.tv_invite_record)
    TextView TvInviteRecord;
    @BindView(R.id.bt_invite_record)
    TextView btInviteRecord;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("邀请有礼");
    }

    @Override
    protected void initData() {
        // The reply is expected back through showHomeInviteRecordData, which loads the image.
        mPresenter.getHomeInviteRecordDataListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_invite_record_new;
    }

    @Override
    public void showInvite(InviteEntity inviteEntity) {

    }

    @Override
    public void showTicket(boolean call, String msg) {

    }

    @Override
    public void showInviteRecordListData(List<InviteRecordDataModel> inviteRecordDataModelsList, boolean isLoadMore) {

    }

    @Override
    public void showHomeInviteRecordDetailData(HomeInviteRecordDataModel homeInviteRecordDataModel) {

    }

    @Override
    public void showHomeInviteRecordData(String image) {
        // Passing the ImageView to with() ties the Glide request to that view's context.
        GlideApp.with(ivInviteRecord).load(image).into(ivInviteRecord);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * This button has its own handler, separate from the shared switch in onViewClicked.
     */
    @OnClick(R.id.bt_invite_record)
    public void onClick() {
        startActivity(new Intent(this, SharePosterActivity.class));
    }

    /**
     * Back and the record text share one handler, which tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_invite_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_invite_record:
                // The Intent is built without extras, so the record screen loads its list on its
                // own.
                Intent intent = new Intent();
                intent.setClass(this, NewInviteRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

}
