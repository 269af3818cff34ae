// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview; JitPack only): the page layout and binding.
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
