/*
 * Int constants 1 through 8, one per kind of student home section, all distinct so that any two
 * sections can be told apart by value.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

public class MultipleItemStudentHomeType {
    //轮播图
    public static final int BANNER = 1;
    //教学内容
    public static final int TEACH_WHAT = 2;
    //成长转变
    public static final int GROWTH_CHANGE = 3;
    //大家说
    public static final int EVERY_ONE_SAY = 4;
    //寄语
    public static final int NEWS = 5;
    //练习
    public static final int WORK = 6;
    //广告
    public static final int AD = 7;
    //推荐
    public static final int HOME_SYSTEM_RECOMMEND = 8;

}
