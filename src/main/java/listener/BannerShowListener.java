package listener;

/**
 * Told when the banner (TwinBannerLayout) shows or hides.
 */
public interface BannerShowListener {
    void onBannerShow(boolean isShow);
}
