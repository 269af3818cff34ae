/*
 * Shows exchange details as two swipeable tabs. Each tab is an ExchangeDetailChildPageFragment
 * that is told which record type to list through a "type" argument. initData builds the fragments,
 * wraps them in a pager adapter, keeps every page alive and links the tab strip to the pager.
 * Tapping the back icon goes through onBackPressed.
 */
package cn.zenmedor.edr_s.modules.personal.exchange.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;
import cn.zenmedor.edr_s.modules.personal.exchange.fragment.ExchangeDetailChildPageFragment;
import cn.zenmedor.edr_s.modules.personal.exchange.model.ExchangeDetailsModel;
import cn.zenmedor.edr_s.modules.personal.exchange.presenter.ExchangePresenter;
import cn.zenmedor.edr_s.modules.personal.exchange.view.ExchangeView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换详情界面
 */
public class ExchangeDetailActivity extends BaseCompatActivity<ExchangePresenter> implements ExchangeView {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Created in initData from the two fragments that initFragment returns.
     */
    MainFragmentPagerAdapter fragmentPagerAdapter;
    String type;
    ExchangeDetailChildPageFragment exchangeDetailChildTypeOnePageFragment;
    ExchangeDetailChildPageFragment exchangeDetailChildTypeTwoPageFragment;


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        tv_title.setText("兑换详情");
        fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), initFragment());
        viewPager.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count (two here), so both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        // Creates one tab per adapter page and keeps the selected tab and the current page in step
        // in both directions.
        tabLayout.setupWithViewPager(viewPager);
        customTabLayoutItem();
    }


    /**
     * Builds the pages in tab order: the consumption-details page with type "2" first, then the
     * earnings-details page with type "1".
     */
    private List<Fragment> initFragment() {

        // Each fragment gets its own Bundle, because setArguments keeps the bundle it is given and
        // a shared one would give both pages the same type.
        Bundle typeOneBundle = new Bundle();
        Bundle typeTwoBundle = new Bundle();
        typeTwoBundle.putString("type","2");
        typeOneBundle.putString("type","1");

        List<Fragment> fragmentList = new ArrayList<>();

        ExchangeDetailChildPageFragment exchangeDetailChildTypeTwoPageFragment = new ExchangeDetailChildPageFragment();
        exchangeDetailChildTypeTwoPageFragment.setTitle("消耗明细");
        exchangeDetailChildTypeTwoPageFragment.setArguments(typeTwoBundle);
        fragmentList.add(exchangeDetailChildTypeTwoPageFragment);

        ExchangeDetailChildPageFragment exchangeDetailChildTypeOnePageFragment = new ExchangeDetailChildPageFragment();
        exchangeDetailChildTypeOnePageFragment.setTitle("获得明细");
        exchangeDetailChildTypeOnePageFragment.setArguments(typeOneBundle);
        fragmentList.add(exchangeDetailChildTypeOnePageFragment);


        return fragmentList;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is bound to this method, so the default branch is not reached through the
        // binding.
        switch (view.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    private void customTabLayoutItem() {
        // All three callbacks are empty, so selecting a tab does nothing beyond the page switch
        // that setupWithViewPager already handles.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Parent layout holding tv_title, iv_back, tab_layout and view_pager, which the binding
        // looks up by id.
        return R.layout.fragment_exchange_detail_parent;
    }

    @Override
    public void showExchangeListData(List<ExchangeDetailsModel> exchangeDetailsModelList, boolean isRefresh) {

    }
}
