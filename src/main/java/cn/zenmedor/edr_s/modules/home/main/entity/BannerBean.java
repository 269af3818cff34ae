package cn.zenmedor.edr_s.modules.home.main.entity;

/**
 * One banner page: the image it shows.
 */
public class BannerBean {
    private final String imageUrl;

    public BannerBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
