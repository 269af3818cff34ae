/*
 * Asks the user for Android runtime permissions in two ways. An instance bound to an Activity
 * either requests a fixed set of five permissions at once or checks and requests a single
 * permission, always with request code 200, so the answer arrives in that Activity's
 * permission-result callback. The static helpers instead narrow a list down to the permissions not
 * yet granted and, if any remain, show a PermissionsDialog built from them and the caller's
 * actionCode. Only one such dialog is kept, in a static field, and each new one first dismisses
 * the previous one.
 */
package cn.zenmedor.edr_s.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.zenmedor.edr_s.widget.PermissionsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 */
public class PermissionsUtils {

    /**
     * Request code that every instance-method request passes to ActivityCompat, whatever
     * permission is being asked for.
     */
    public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 200;
    public static final int REQUEST_PERMISSION_CODE = 100;
    /**
     * Activity used both to check permissions and to receive the results of requests made by
     * instance methods.
     */
    Activity context;
    /**
     * The dialog currently shown by the static helpers, or null. It is shared by all callers and
     * all instances.
     */
    private static PermissionsDialog permissionsDialog;

    public PermissionsUtils(Activity context) {
        this.context = context;
    }


    /**
     * 检查权限
     */
    @SuppressLint("NewApi")
    public void needPermission(int actionCode) {
        //当前系统不低于6.0才执行动态权限申请
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23, permissions are granted at install time, so there is nothing to
            // request.
            return;
        }
        requestAllPermissions(actionCode);
    }

    private void requestAllPermissions(int actionCode) {
        // Asks for all five in one system call, even if some are already granted. The results come
        // back under code 200, not under actionCode.
        ActivityCompat.requestPermissions(context,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.SYSTEM_ALERT_WINDOW
                },
                MY_PERMISSIONS_REQUEST_CALL_PHONE);
    }

    /**
     * 检查电话权限
     */
    private boolean requesCallPhonePermissions(int actionCode) {
        // Returns true at once when the permission is granted. Otherwise it starts a request and
        // returns false, so the caller must continue from the Activity's result callback rather
        // than from this return value.
        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        //如果没有授权，则请求授权
        if (!permission) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
            return false;
        } else {
            //拥有权限，执行操作
            return true;
        }
    }

    /**
     * 检查SD卡读取权限
     */
    private boolean requestReadSDCardPermissions(int actionCode) {
        // Same check-then-request pattern as the phone check, applied to reading external storage.
        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        //如果没有授权，则请求授权
        if (!permission) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
            return false;
        } else {
            //拥有权限，执行操作
            return true;
        }
    }

    /**
     * 检查拍照权限
     */
    private boolean requestCamerPermissions(int actionCode) {
        // Same check-then-request pattern, applied to the camera.
        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        //如果没有授权，则请求授权
        if (!permission) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
            return false;
        } else {
            //拥有权限，执行操作
            return true;
        }
    }

    /**
     * 检查读写SD卡权限
     *
     * @return boolean
     */
    public static boolean requestReadAndWriteSDCardPermissions(Activity activity, int actionCode) {
        // Returns true only if both storage permissions are already granted. Otherwise the dialog
        // lists only the missing ones.
        return checkAndRequestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, actionCode);
    }

    public static boolean requestReadAndWriteSDCardAndCameraPermissions(Activity activity, int actionCode) {
        // Example: with CAMERA granted but neither storage permission granted, the dialog receives
        // READ and WRITE, and false is returned.
        return checkAndRequestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, actionCode);
    }

    /**
     * 检查相机权限
     */
    public static boolean requestCameraPermissions(Activity activity, int actionCode) {
        return checkAndRequestPermissions(activity, new String[]{Manifest.permission.CAMERA}, actionCode);
    }

    /**
     * 检查读取通讯录权限
     */
    private boolean requestReadConstantPermissions(int actionCode) {
        // Same check-then-request pattern, applied to reading contacts.
        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        //如果没有授权，则请求授权
        if (!permission) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
            return false;
        } else {
            //拥有权限，执行操作
            return true;
        }
    }

    /**
     * 检查获取账户的权限
     */
    private boolean requestGET_ACCOUNTSPermissions(int actionCode) {
        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
        //如果没有授权，则请求授权
        if (!permission) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.GET_ACCOUNTS},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查定位权限
     */
    private boolean requestLocationPermissions(int actionCode) {
        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        //如果没有授权，则请求授权
        if (!permission) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
            return false;
        } else {
            //拥有权限，执行操作
            return true;
        }
    }

    /**
     * Returns true when every permission in the array is already granted, which includes an empty
     * array. Otherwise it collects the missing ones in input order, hands them to the dialog with
     * actionCode, and returns false without waiting for the user.
     */
    public static boolean checkAndRequestPermissions(Activity activity, String[] permissions, int actionCode) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            boolean checkPermission = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!checkPermission) {
                list.add(permission);
            }
        }
        if (!list.isEmpty()) {
            // The zero-length array only tells toArray the element type; toArray sizes the result
            // to the list.
            requestAllPermissions(activity, list.toArray(new String[0]), actionCode);
            return false;
        }
        return true;
    }

    public static void hidePermissionsDialog() {
        if (permissionsDialog != null) {
            // Dismissing and clearing the field makes a second call harmless and lets the dialog
            // be garbage-collected.
            permissionsDialog.dismiss();
            permissionsDialog = null;
        }
    }

    public static void requestAllPermissions(Activity activity, String[] permissions, int actionCode) {
        // Closes any dialog still open from an earlier request, so two never stack and the static
        // field always points at the visible one.
        hidePermissionsDialog();
        PermissionsDialog.Builder builder = new PermissionsDialog.Builder(activity);
        // show() is called on the builder before builder() returns the dialog instance, which is
        // stored for later dismissal.
        permissionsDialog = builder.setPermissions(permissions, actionCode)
                .show()
                .builder();
    }
}
