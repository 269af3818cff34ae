/*
 * Presenter base that talks to its view through a dynamic proxy, so view calls quietly do nothing
 * after detach. It also builds request parameters: common fields, login fields and a SHA-1
 * signature over them. detach cancels OkGo requests tagged with this presenter and drops the view
 * reference. The paging counter starts at 1 for subclasses to advance.
 */
package cn.zenmedor.edr_s.base;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.utils.DeviceId;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class BasePresenter<V extends BaseView> {

    protected int mDataPageNum = 1;
    public V mView;
    public String TAG=getClass().getSimpleName();

    public V getView() {
        return mView;
    }

    private WeakReference<V> weakReference;

    /**
     * getInterfaces lists only interfaces declared directly on the view's runtime class, so that
     * class must itself declare V for the cast to hold.
     */
    public BasePresenter(V view) {
        weakReference = new WeakReference<>(view);
        MvpViewHandler handler = new MvpViewHandler(weakReference.get());
        mView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), handler);
    }

    public void detach() {
        OkGo.getInstance().cancelTag(this);
        detachView();
    }

    private void detachView() {
        if (isViewAttached()) {
            weakReference.clear();
            weakReference = null;
        }
    }

    public int getDataPageNum() {
        return mDataPageNum;
    }

    /**
     * Forwards each call to the real view only while the weak reference still holds it. After
     * detach, calls return null.
     */
    private class MvpViewHandler implements InvocationHandler {

        private V mView;

        MvpViewHandler(V view) {
            mView = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {
            // 如果V层没被销毁, 执行V层的方法.
            if (isViewAttached()) {
                return method.invoke(mView, args);
            }
            return null;
        }

    }

    private boolean isViewAttached() {
        return weakReference != null && weakReference.get() != null;
    }

    protected void expenseErrorData() {
        mView.errorData(false);
        mView.message(App.getInstance().getString(R.string.request_failed));
    }

    protected void expenseErrorData(String message) {
        mView.errorData(false);
        mView.message(message);
    }

    protected void expenseErrorData(boolean isLoadMore) {
        mView.errorData(isLoadMore);
        mView.message(App.getInstance().getString(R.string.request_failed));
    }

    /**
     * Every request carries version_num and a device_no derived from the application context.
     */
    protected HttpParams createHttpParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("version_num",57);
        httpParams.put("device_no", DeviceId.deviceId(App.getInstance().getApplicationContext()));
        return httpParams;
    }


    /**
     * user_id and token are added only when a user is logged in. time is always added, in whole
     * seconds.
     */
    protected HttpParams createLoginHttpParams() {
        User user = UserDaoHelper.queryLoginUser();
        HttpParams httpParams = createHttpParams();
        if (user != null) {
            httpParams.put("user_id", user.user_id);
            httpParams.put("token", user == null ? "null" : user.token);
        }
        httpParams.put("time", System.currentTimeMillis() / 1000);
        return httpParams;
    }

    /**
     * The signature covers only the params present now, so callers must add all params first and
     * sign last.
     */
    protected HttpParams createSignHttpParams(HttpParams httpParams) {
        String sign = createSignParam(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        return httpParams;
    }

    private String createSignParam(LinkedHashMap<String, List<String>> linkedHashMap) {
        // The TreeMap sorts keys in ascending String order, and only each key's first value is
        // used. Example: time=100 and device_no=d give "device_no=d&time=100", then the key suffix
        // is appended.
        TreeMap<String, List<String>> treeMap = new TreeMap<>(linkedHashMap);
        Set<Map.Entry<String, List<String>>> entries = treeMap.entrySet();
        Iterator<Map.Entry<String, List<String>>> iterator = entries.iterator();
        StringBuilder signBuilder = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();
            signBuilder.append(entry.getKey()).append("=").append(entry.getValue().get(0));
            if (iterator.hasNext()) {
                signBuilder.append("&");
            }
        }

        signBuilder.append("&key=").append("YOUR_SIGN_KEY");

        StringBuilder hexString = new StringBuilder();
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (messageDigest != null) {
            // getBytes uses the platform's default charset.
            messageDigest.update(signBuilder.toString().getBytes());
            byte[] bytes = messageDigest.digest();
            for (byte b : bytes) {
                // Masking with 0xFF turns negative bytes into 0–255 before hex conversion. Single
                // digits are zero-padded, so -1 gives "ff" and 5 gives "05".
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() == 1) {
                    hexString.append("0").append(s);
                } else {
                    hexString.append(s);
                }
            }
        }
        // If SHA-1 is unavailable, hashing is skipped and the result is empty.
        return hexString.toString().toLowerCase();
    }
}
