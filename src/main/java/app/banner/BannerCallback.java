package app.banner;

/**
 * Told which page of a banner was tapped (its position in the banner's list).
 */
public interface BannerCallback {
    void onClick(int position);
}
