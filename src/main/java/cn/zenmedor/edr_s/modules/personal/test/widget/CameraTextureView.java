/*
 * Front camera preview view. Construction opens the first front-facing camera and registers the
 * view as its own surface listener. When the texture becomes available, it picks the preview size
 * whose ratio is nearest aspectRatio and attaches the texture. startPreview starts frames at most
 * once, and destroying the texture releases the camera. mCamera stays null when no front camera
 * exists, and every camera call is then skipped.
 */
package cn.zenmedor.edr_s.modules.personal.test.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import java.util.List;

public class CameraTextureView extends TextureView implements TextureView.SurfaceTextureListener, View.OnLayoutChangeListener {
  public Camera mCamera; //Camera实例
  private boolean isCanTakePicture = false; //是否可以 拍照
  int mWidth = 0;//view宽
  int mHeight = 0;//view高
  double aspectRatio = 1; //宽高比例

  public CameraTextureView(Context context) {
    this(context, null);
  }

  public CameraTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    //获取摄像头
    int cameraCount = Camera.getNumberOfCameras();
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    for (int i = 0; i < cameraCount; i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        // Camera.open throws a RuntimeException if the camera cannot be opened, for example while
        // another app holds it.
        mCamera = Camera.open(i);
        mCamera.setDisplayOrientation(90);
        break;
      }
    }

    setSurfaceTextureListener(this);
  }


  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    mWidth = right - left; //获取宽度
    mHeight = bottom - top; //获取高度
    aspectRatio = mWidth * 1.0 / mHeight; //获取宽高比例
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    if (null != mCamera) {
      try {
        Camera.Parameters parameters = mCamera.getParameters();

        // The preview size is picked among the supported preview sizes by closest width-to-height
        // ratio.
        Camera.Size size = getOptimalSize(parameters.getSupportedPreviewSizes());
        parameters.setPreviewSize(size.width, size.height);
        mCamera.setDisplayOrientation(90);
        mCamera.setParameters(parameters);
        mCamera.setPreviewTexture(surface);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 获取最优的预览比例,根据算法最小宽高比例差获取
   */
  private Camera.Size getOptimalSize(List<Camera.Size> sizes) {
    double minDis = Double.MAX_VALUE;
    Camera.Size optimalSize = null;
    for (Camera.Size size : sizes) {
      // Example: a 1080 by 1920 view gives a target of 0.5625. A 1920 by 1080 size differs by
      // about 1.22 and a 640 by 480 size by about 0.77, so 640 by 480 is chosen. An exact match
      // ends the loop, and an empty list returns null.
      double absV = Math.abs(size.width * 1.0 / size.height - aspectRatio);
      if (absV < minDis) {
        optimalSize = size;
        if (absV == 0) {
          break;
        }
        minDis = absV;
      }
    }
    return optimalSize;
  }


  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    if (null != mCamera) {
      mCamera.stopPreview();//停止图像预览
      mCamera.release();
      mCamera = null;
      isCanTakePicture = true;
    }
    // Returning true lets the TextureView release the SurfaceTexture itself, and nothing is drawn
    // to it afterwards.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {

  }

  public void startPreview() {
    // stopPreview does not clear isCanTakePicture, so once the flag is set this guard keeps a
    // later call from restarting the preview.
    if (mCamera != null && !isCanTakePicture) {
      setBackgroundDrawable(null);
      mCamera.startPreview();//开始图像预览
      isCanTakePicture = true;
    }

  }

  public void stopPreview() {
    if (mCamera != null) {
      mCamera.stopPreview();//停止图像预览
    }

  }
}
