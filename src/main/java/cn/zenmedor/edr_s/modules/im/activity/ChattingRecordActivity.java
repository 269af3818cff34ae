/*
 * Shows a chat's history in two tabs backed by fragments, one for all records and one for pictures
 * and videos. initData builds both fragments with the same arguments, taken from the fromAccount
 * and toAccount extras of the launching intent. It hands them to a pager adapter and links the tab
 * strip to the pager. The back button defers to onBackPressed.
 */
package cn.zenmedor.edr_s.modules.im.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.im.fragment.RecordAllFragment;
import cn.zenmedor.edr_s.modules.im.fragment.RecordMediaFragment;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChattingRecordActivity extends BaseCompatActivity {

  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  private MainFragmentPagerAdapter fragmentPagerAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_chatting_record;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
  }

  @Override
  protected void initData() {
    fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), initFragment());
    // The adapter must be set before setupWithViewPager, because the tabs are built from the
    // pager's adapter at that call.
    viewPager.setAdapter(fragmentPagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
  }

  private List<Fragment> initFragment() {
    Bundle bundle = new Bundle();
    // A missing extra is stored as a null value, so both fragments still receive both keys.
    bundle.putString("fromAccount", getIntent().getStringExtra("fromAccount"));
    bundle.putString("toAccount", getIntent().getStringExtra("toAccount"));
    List<Fragment> fragments = new ArrayList<>();
    RecordAllFragment recordAllFragment = new RecordAllFragment();
    recordAllFragment.setTitle("全部记录");
    recordAllFragment.setArguments(bundle);
    fragments.add(recordAllFragment);

    RecordMediaFragment mediaFragment = new RecordMediaFragment();
    mediaFragment.setTitle("图与视频");
    mediaFragment.setArguments(bundle);
    fragments.add(mediaFragment);
    return fragments;
  }

  @OnClick({R.id.ib_back})
  public void onViewClicked() {
    onBackPressed();
  }
}
