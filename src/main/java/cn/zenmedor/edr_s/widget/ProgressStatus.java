/*
 * Plain int codes for progress states, 0 through 7; nothing here limits a variable to these
 * values.
 */
package cn.zenmedor.edr_s.widget;

/**
 * 进度状态
 *
 */
public class ProgressStatus {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;
    public static final int CANCEL = 6;
    public static final int GREATER_THAN_720 = 7;
}
