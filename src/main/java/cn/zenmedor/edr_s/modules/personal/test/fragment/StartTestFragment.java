/*
 * First screen of the device test. Its start button runs a camera permission check. If CAMERA is
 * already granted, the host DeviceTestActivity moves on with nextStep(true). Otherwise the
 * permission is requested, and onRequestPermissionsResult calls nextStep(true) on a grant or
 * nextStepCamera(true) on a denial.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.utils.PermissionsUtils;
import cn.zenmedor.edr_s.utils.PreUtils;

import java.util.Objects;

public class StartTestFragment extends BaseFragmentLazy {

  @BindView(R.id.tb_start)
  TextView tbStart;
  @BindView(R.id.tv_hint)
  TextView tvHint;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_test_start;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {

  }

  @OnClick(R.id.tb_start)
  public void onViewClicked() {
    checkCameraPermission();
  }

  /**
   * If CAMERA is already granted, the test advances at once. Otherwise the permission is requested
   * and "checkper_camera" is stored, and the step advances later in
   * onRequestPermissionsResult.
   */
  private void checkCameraPermission() {
    // requireNonNull throws NullPointerException if the fragment is no longer attached to an
    // activity when the button is clicked.
    if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      PermissionsUtils.checkAndRequestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PermissionsUtils.REQUEST_PERMISSION_CODE);
      PreUtils.putString(getActivity().getApplicationContext(), "checkper_camera", "1");
    } else {
      if (getActivity() instanceof DeviceTestActivity) {
        ((DeviceTestActivity) getActivity()).nextStep(true);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The PermissionsUtils dialog is hidden for every result, before the request code is checked.
    PermissionsUtils.hidePermissionsDialog();
    if (requestCode == PermissionsUtils.REQUEST_PERMISSION_CODE) {
      // Only the first entry is read because one permission was requested. An empty array, which
      // Android delivers when the request is interrupted, is treated as a denial.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        Activity activity = getActivity();
        if (activity instanceof DeviceTestActivity) {
          ((DeviceTestActivity) activity).nextStep(true);
        }
      } else {
        ((DeviceTestActivity) getActivity()).nextStepCamera(true);
      }
    }
  }
}
