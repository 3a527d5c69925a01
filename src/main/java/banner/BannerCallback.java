package banner;

/** Told which page of a banner was tapped. */
public interface BannerCallback {
    void onBannerClick(int position);
}
