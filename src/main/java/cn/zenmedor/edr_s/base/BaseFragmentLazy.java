/*
 * Delays initData until the view exists and the fragment is visible, and runs it at most once per
 * instance. Visibility can arrive through setUserVisibleHint, for fragments in a pager, or
 * onHiddenChanged, for show and hide transactions. Each path, and view creation, retries lazyLoad.
 */
package cn.zenmedor.edr_s.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment 基类
 */

public abstract class BaseFragmentLazy<P extends BasePresenter> extends BaseFragment<P> {

    /**
     * Set once initData has run and never cleared, so later visibility changes do not reload.
     */
    protected boolean haveLoadData;
    protected boolean isVisible;

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if(isVisibleToUser) lazyLoad();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if(!hidden) lazyLoad();
    }
    private void lazyLoad(){
        // Example: setUserVisibleHint(true) arrives before the view exists, so viewCreated is
        // false and nothing loads. onViewCreated then retries with isVisible already true, and
        // initData runs. isVisible starts false, so a fragment that gets neither callback never
        // loads.
        if (viewCreated&&!haveLoadData&&isVisible){
            initData();
            haveLoadData=true;
        }
    }
}
