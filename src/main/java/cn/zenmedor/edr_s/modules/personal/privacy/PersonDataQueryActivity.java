/*
 * Shows a user's profile read-only: avatar, name, sex, birthday and phone. initView sets the title
 * and asks the presenter for the data. The reply arrives in showPersonData, which fills each row
 * and shows a placeholder text wherever a field is empty.
 */
package cn.zenmedor.edr_s.modules.personal.privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.personal.home.presenter.PersonHomePresenter;
import cn.zenmedor.edr_s.modules.personal.home.viewfeatures.PersonHomeView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PersonDataQueryActivity extends BaseCompatActivity<PersonHomePresenter> implements PersonHomeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data_query;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("个人信息查询");
        // The request goes out once, when the view is created; nothing in this class asks again
        // later.
        mPresenter.getPeronsonData();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void showPersonData(User data) {
        // Defaults to showing the image, and an empty head_portrait switches back to the text
        // placeholder. With null data the image view stays visible but nothing is loaded into it.
        tvAvatar.setVisibility(View.GONE);
        ivAvatar.setVisibility(View.VISIBLE);
        if (data != null) {
            if (data.head_portrait.length() > 0) {
                GlideApp.with(ivAvatar).load(data.head_portrait).into(ivAvatar);
            } else {
                ivAvatar.setVisibility(View.GONE);
                tvAvatar.setVisibility(View.VISIBLE);
                tvAvatar.setText("未设置");
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        if (data != null) {
            // Each text field falls back to the same placeholder when its string is empty.
            tvNickName.setText(data.true_name.length() > 0 ? data.true_name : "未设置");
            if (data.sex.length() > 0) {
                // Only "1" maps to the first label; any other non-empty value, such as "2", gets
                // the second.
                tvSex.setText(data.sex.equals("1") ? "男孩" : "女孩");
            } else {
                tvSex.setText("未设置");
            }
            tvPhone.setText(data.phone.length() > 0 ? data.phone : "未设置");

        }
        if (data != null && data.date_of_birth.length() > 0) {
            // date_of_birth holds seconds, so it is scaled to milliseconds: 86400 becomes
            // 86400000, one day after the epoch, formatted in the device's time zone. A
            // non-numeric string makes Long.valueOf throw.
            String date = sdf.format(new Date(Long.valueOf(data.date_of_birth) * 1000));
            tvBirthday.setText(date);
        } else {
            tvBirthday.setText("未设置");
        }

    }
    @Override
    public void showNewVersionPersonData(UserInfo data) {

    }

    @Override
    public void showEmpty() {

    }
}
