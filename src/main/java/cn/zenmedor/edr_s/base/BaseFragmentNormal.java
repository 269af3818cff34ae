/*
 * Runs initData straight after the base setup in onViewCreated, with no visibility check.
 */
package cn.zenmedor.edr_s.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment 基类
 */

public abstract class BaseFragmentNormal<P extends BasePresenter> extends BaseFragment<P> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

}
