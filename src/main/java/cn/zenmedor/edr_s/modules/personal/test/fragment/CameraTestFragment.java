/*
 * Shows a live camera preview and asks whether the picture can be seen; the answer goes to
 * nextStep on the host activity as a pass or a fail. initData creates the preview view, sizes it
 * from the display width and the background view, inserts it into the container and starts it. The
 * preview stops when the page is hidden, on pause and on view teardown, and it restarts on resume.
 * The field is nulled on teardown so that later lifecycle calls skip the preview.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.modules.personal.test.widget.CameraTextureView;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageViewUtils;
import cn.zenmedor.edr_s.utils.LogUtil;

public class CameraTestFragment extends BaseFragmentLazy {
    @BindView(R.id.view_camera_background)
    View viewCameraBackground;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tb_invisible)
    TextView tbInvisible;
    @BindView(R.id.tb_visible)
    TextView tbVisible;
    @BindView(R.id.container)
    ConstraintLayout container;
    CameraTextureView textureViewCamera;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_camera;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        try {
            LogUtil.d(TAG, "CameraTestFragment initData start");
            textureViewCamera = new CameraTextureView(getContext());
            // These are the background view's own layout params, so the size and constraints set
            // below apply to that view as well, and the preview view added with the same object
            // shares them.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewCameraBackground.getLayoutParams();
            // Three quarters of the screen width: a 1080 px display gives (int)(1080 * 0.75) =
            // 810.
            layoutParams.width = (int) (DensityUtil.getDisplayWidthPixels() * 0.75f);
            layoutParams.height = ImageViewUtils.getViewHeightByWidth(layoutParams.width, viewCameraBackground.getMeasuredWidth(), viewCameraBackground.getMeasuredHeight());
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // 0 is PARENT_ID, so the start edge is pinned to the parent, like the top and bottom
            // edges.
            layoutParams.startToStart = 0;
            // Index 0 puts the preview beneath the container's other children.
            container.addView(textureViewCamera, 0, layoutParams);
            textureViewCamera.startPreview();
            LogUtil.d(TAG, "CameraTestFragment initData end,startPreview()");
        } catch (Exception e) {
            LogUtil.e(TAG, "CameraTestFragment initData error:" + e.getMessage());
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d(TAG, "CameraTestFragment setUserVisibleHint:" + isVisibleToUser + ",textureViewCamera=" + textureViewCamera);
        // Becoming visible again does not restart the preview here; the restart happens in
        // onResume.
        if (!isVisibleToUser) {
            if(textureViewCamera!=null) {
                textureViewCamera.stopPreview();
                LogUtil.d(TAG, "setUserVisibleHint stopPreview");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(textureViewCamera!=null) {
            textureViewCamera.stopPreview();
            LogUtil.d(TAG, "onPause stopPreview");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(textureViewCamera!=null) {
            textureViewCamera.startPreview();
            LogUtil.d(TAG, "onResume startPreview");
        }
    }

    @OnClick({R.id.tb_invisible, R.id.tb_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_invisible:
                if (getActivity() instanceof DeviceTestActivity) {
                    ((DeviceTestActivity) getActivity()).nextStep(false);
                }
                LogUtil.d(TAG, "onViewClicked tb_invisible");
                break;
            case R.id.tb_visible:
                if (getActivity() instanceof DeviceTestActivity) {
                    ((DeviceTestActivity) getActivity()).nextStep(true);
                }
                LogUtil.d(TAG, "onViewClicked tb_visible");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Nulling the field makes onPause, onResume and the visibility hint skip the preview
            // until initData creates a new one. Errors here are ignored so that
            // super.onDestroyView always runs.
            if(textureViewCamera!=null) {
                textureViewCamera.stopPreview();
                container.removeView(textureViewCamera);
                textureViewCamera = null;
                LogUtil.d(TAG, "onDestroyView stopPreview");
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

}
