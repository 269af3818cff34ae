/*
 * Groups image paths under one directory. compareTo orders folders by descending image count, so a
 * sort puts the fullest folder first, and a folder with a null imagePaths list compares equal to
 * any other.
 */
package cn.zenmedor.edr_s.modules.album.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The folders where the photos are saved.
 */
public class AlbumFolder implements Serializable, Comparable<AlbumFolder>{
    public String name;
    public String path;
    public List<String> imagePaths;

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int compareTo(AlbumFolder o) {
        if (imagePaths == null || o.imagePaths == null){
            return 0;
        }
        if (imagePaths.size() == o.imagePaths.size()) {
            return 0;
        } else if(imagePaths.size() > o.imagePaths.size()){
            return -1;
        } else {
            return 1;
        }
    }
}
