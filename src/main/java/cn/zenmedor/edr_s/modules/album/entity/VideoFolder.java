/*
 * Groups VideoBean entries under one directory. compareTo sorts by descending video count, for
 * example 12 before 5, and a null videoList compares equal to anything.
 */
package cn.zenmedor.edr_s.modules.album.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The folders where the videos are saved.
 */
public class VideoFolder implements Serializable, Comparable<VideoFolder>{
    public String name;
    public String path;
    public List<VideoBean> videoList;

    @Override
    public int compareTo(VideoFolder o) {
        if (videoList == null || o.videoList == null){
            return 0;
        }
        if (videoList.size() == o.videoList.size()) {
            return 0;
        } else if (videoList.size() > o.videoList.size()) {
            return -1;
        } else {
            return 1;
        }
    }
}
