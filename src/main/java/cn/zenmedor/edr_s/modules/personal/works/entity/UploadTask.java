package cn.zenmedor.edr_s.modules.personal.works.entity;

import cn.zenmedor.edr_s.widget.ProgressStatus;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.io.Serializable;

public class UploadTask implements Serializable {
    public UploadResourceItem resourceItem;
    public long totalSize;
    public long currentSize;
    public long lastRefreshDate;
    public long lastRefreshSize;
    /**
     * Every new task starts with status WAITING before any progress is recorded.
     */
    public int status = ProgressStatus.WAITING;
    public long speed;
    public OSSAsyncTask ossAsyncTask;
}
