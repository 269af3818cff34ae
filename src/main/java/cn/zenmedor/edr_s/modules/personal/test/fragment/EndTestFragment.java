/*
 * Final screen of the device test. Once data loads, it reads the step list from the host
 * DeviceTestActivity and shows a pass or fail icon and text. Its button closes the activity.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.modules.personal.test.widget.DeviceTestIndicator;

import java.util.List;

public class EndTestFragment extends BaseFragmentLazy {

  @BindView(R.id.tb_sure) TextView tbSure;
  @BindView(R.id.tv_hint) TextView tvHint;
  @BindView(R.id.iv_hint) ImageView ivHint;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_test_end;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    FragmentActivity activity = getActivity();
    // If the fragment is hosted elsewhere, or there are fewer than two steps, the layout's own
    // image and text are left unchanged.
    if (activity instanceof DeviceTestActivity) {
      List<DeviceTestIndicator.IndicatorStep> indicatorStepList = ((DeviceTestActivity) activity).getIndicatorSteps();
      if (indicatorStepList != null && indicatorStepList.size() >= 2) {
        // true when any step before the last one failed
        boolean testResult = false;

        // The last step is excluded. With five steps only indices 0 to 3 are checked, and a single
        // unchecked step among them, say index 2, selects the not-ok icon and text.
        for (DeviceTestIndicator.IndicatorStep step : indicatorStepList.subList(0, indicatorStepList.size() - 1)) {
          if (!step.checked) {
            testResult = true;
            break;
          }
        }

        ivHint.setImageResource(testResult ? R.drawable.icon_test_not_ok : R.drawable.system_result_success);
        tvHint.setText(getString(testResult ? R.string.end_test_hint_not_ok : R.string.end_test_hint_ok));
      }
    }
  }

  @OnClick(R.id.tb_sure)
  public void onViewClicked() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }
}
