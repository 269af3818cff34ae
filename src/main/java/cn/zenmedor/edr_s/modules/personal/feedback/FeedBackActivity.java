/*
 * Screen where the user types text and submits it through FeedBackPresenter.AddFeedBack along with
 * the user id. The submit button's background follows whether the field holds any text. On submit
 * the trimmed text must not be empty. showFeedBackListData then closes the screen on success or
 * shows the returned message on failure.
 */
package cn.zenmedor.edr_s.modules.personal.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.feedback.presenter.FeedBackPresenter;
import cn.zenmedor.edr_s.modules.personal.feedback.viewfeatures.FeedBackEditView;

public class FeedBackActivity extends BaseCompatActivity<FeedBackPresenter> implements FeedBackEditView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_feedback)
    AppCompatEditText etFeedback;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Trimmed text captured when submit is pressed; checkEdit reads this field, so it must be
     * assigned before the check.
     */
    private String feedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title is set here in code, not taken from the layout.
        tvTitle.setText("举报");
        initEditTextListener();
    }

    public void initEditTextListener() {
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The style follows the untrimmed length, so whitespace-only input shows the green
                // background, yet checkEdit rejects it after trimming.
                if (etFeedback.getText().length() > 0) {
                    tvSure.setBackgroundResource(R.drawable.shape_green_bg_23bd33);
                } else {
                    tvSure.setBackgroundResource(R.drawable.shape_gray_9facc0);
                }
            }
        });
    }

    private boolean checkEdit() {
        // isEmpty is true for both null and "", so the toast appears either before any submit or
        // after trimming leaves nothing.
        if (TextUtils.isEmpty(feedback)) {
            showToast("请输入意见反馈");
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showFeedBackListData(boolean isSuccess, String message) {
        // The loading dialog is dismissed on either outcome before the screen finishes or the
        // message is shown.
        hideAppLoadingDialog();
        if (isSuccess) {
            finish();
        } else {
            showToast(message);
        }
    }

    /**
     * Clicks on all four ids reach this method through the binding; title and edit-field clicks
     * fall through with no action.
     */
    @OnClick({R.id.tv_title, R.id.iv_back, R.id.et_feedback, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.et_feedback:
                break;
            case R.id.tv_sure:
                feedback = etFeedback.getText().toString().trim();
                if (checkEdit()) {
                    // Without a logged-in user, a valid submit sends nothing and shows no message.
                    if (user != null)
                        mPresenter.AddFeedBack(feedback, user.user_id + "");
                }
                break;
        }
    }
}
