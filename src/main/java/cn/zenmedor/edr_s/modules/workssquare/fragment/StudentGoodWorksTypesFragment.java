/*
 * Loads the list of student-work categories for the current user and builds one
 * StudentGoodWorksFragment per category inside a tabbed ViewPager. Each child receives the
 * category's name as its title, its type id and the current isAll flag. Only
 * initStudentGoodWorksByTypes acts on presenter results; the other WorkSquareView callbacks do
 * nothing here.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionActivityModel;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksTypeModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareListModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareModel;
import cn.zenmedor.edr_s.modules.workssquare.presenter.WorkSquarePresenter;
import cn.zenmedor.edr_s.modules.workssquare.viewfeatures.WorkSquareView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class StudentGoodWorksTypesFragment extends BaseFragmentLazy<WorkSquarePresenter> implements WorkSquareView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Copied into each child when the children are built, so setAll must be called before the
     * category list arrives to take effect.
     */
    private boolean isAll;

    private MainFragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_works_types;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mPresenter = new WorkSquarePresenter(this);
        //获取学生优秀作品类型
        mPresenter.getStudentGoodWorksType(user == null ? "" : String.valueOf(user.user_id));
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    /**
     * Builds the children in the same order as the categories, so tab i matches category i. An
     * empty list yields no tabs.
     */
    private List<Fragment> initFragment(List<StudentGoodWorksTypeModel> studentGoodWorksTypeModels) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < studentGoodWorksTypeModels.size(); i++) {
            StudentGoodWorksTypeModel studentGoodWorksTypeModel = studentGoodWorksTypeModels.get(i);
            StudentGoodWorksFragment studentGoodWorksFragment = new StudentGoodWorksFragment();
            studentGoodWorksFragment.setTitle(studentGoodWorksTypeModel.name);
            studentGoodWorksFragment.setWorkType(studentGoodWorksTypeModel.type_id);
            studentGoodWorksFragment.setAll(isAll);
            fragmentList.add(studentGoodWorksFragment);
        }
        return fragmentList;
    }

    @Override
    public void initStudentGoodWorksByTypes(List<StudentGoodWorksTypeModel> result) {
        List<Fragment> fragmentList = initFragment(result);
        // Uses the child fragment manager so the pages belong to this fragment.
        fragmentPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Tabs take their titles from the adapter, which gets them from each child's title.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showWorkSquaBannerResult(List<WorkSquareModel> result, String error) {

    }

    @Override
    public void showWorkSquareListresult(ArrayList<WorkSquareListModel> models, boolean isLoadModel) {

    }

    @Override
    public void showWorkSquareDetailresult(WorkSquareDetailModel message) {

    }

    @Override
    public void showWorkSquareLikesResult(String result) {

    }

    @Override
    public void showExhibitionActivityListresult(ExhibitionActivityModel models,boolean isLoadMore) {

    }

    @Override
    public void showExhibitionActivityPicresult(ExhibitionActivityModel result) {

    }

    @Override
    public void showExhibitionDetailresult(ExhibitionDetailModel message) {

    }

    @Override
    public void showExhibitionLikesResult(String result) {

    }
}
