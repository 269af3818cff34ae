/*
 * Customer-service screen that sets its title and asks its HumanTaskPresenter for a trial-lesson
 * ticket when its data is initialised; showTicket updates the success text when told that the draw
 * finished. The phone icon opens the dialer with the number shown in tvTel. The consultation icon
 * only shows a toast, and the back icon acts like the system back key. Views and the click handler
 * are connected through the ButterKnife annotations on the fields.
 */
package cn.zenmedor.edr_s.modules.home.human;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.home.human.presenter.HumanTaskPresenter;
import cn.zenmedor.edr_s.modules.home.human.viewfeatures.HumanTaskView;

import com.gyf.barlibrary.ImmersionBar;

public class HumanTaskActivity extends BaseCompatActivity<HumanTaskPresenter> implements HumanTaskView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bg)
    View ivBg;
    @BindView(R.id.iv_audition)
    ImageView ivAudition;
    @BindView(R.id.tv_audition_success)
    AppCompatTextView tvAuditionSuccess;
    @BindView(R.id.tv_tips)
    AppCompatTextView tvTips;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.iv_call_consultation)
    ImageView ivCallConsultation;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.tv_tel)
    AppCompatTextView tvTel;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.line_bottom)
    View lineBottom;

    /**
     * Green status bar with dark icons; fitsSystemWindows pads the content so it is not drawn
     * beneath the status bar.
     */
    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorGreen46B82E)
                .statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected void initData() {
        tvTitle.setText("人工服务");
        // Requests the ticket as soon as the screen's data is set up; showTicket is where the
        // outcome is shown.
        mPresenter.getAuditionTicket();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_task;
    }

    /**
     * One handler for the three icons, which the binding class routes here; an id that is not
     * listed falls through the switch without effect.
     */
    @OnClick({R.id.iv_back,R.id.iv_call_phone,R.id.iv_call_consultation,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_call_phone:
                // trim removes spaces or line breaks around the displayed number before it becomes
                // part of the tel: URI.
                callPhone(tvTel.getText().toString().trim());
                break;
            case R.id.iv_call_consultation:
                showToast("功能开发中...");
                break;
        }
    }


    /*
     * 打电话
     * */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Only finish is read; the ticket string is not used here.
     */
    @Override
    public void showTicket(boolean finish, String ticket) {
        // The text changes only when the draw succeeded. Otherwise the layout's own text stays.
        if (finish){
            tvAuditionSuccess.setText("领取试听卷成功");
        }
    }
}
