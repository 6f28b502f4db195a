package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

/**
 * A class that specifies the size of an ad.
 *
 * @deprecated Use {@link com.google.android.gms.ads.AdSize} instead.
 */
@Deprecated
public final class BannerAdSize {
    /**
     * A banner with dynamic width and height (-1 by -2).
     */
    @RecentlyNonNull
    public static final BannerAdSize fluid = new BannerAdSize(-1, -2, "mb");


    /**
     * Represents a standard 320x50 ad.
     */
    @RecentlyNonNull
    public static final BannerAdSize banner = new BannerAdSize(320, 50, "mb");

    /**
     * Represents a 300x250 ad.
     */
    @RecentlyNonNull
    public static final BannerAdSize mediumRectangle = new BannerAdSize(300, 250, "as");

    /**
     * Represents a 468x60 ad.
     */
    @RecentlyNonNull
    public static final BannerAdSize fullBanner = new BannerAdSize(468, 60, "as");

    /**
     * Represents a 728x90 ad.
     */
    @RecentlyNonNull
    public static final BannerAdSize leaderboard = new BannerAdSize(728, 90, "as");

    /**
     * Represents a 160x600 ad.
     */
    @RecentlyNonNull
    public static final BannerAdSize wideSkyscraper = new BannerAdSize(160, 600, "as");

    /**
     * equals, hashCode and toString all delegate to this AdSize.
     */
    public final AdSize adSize;

    /**
     * adSizeType is ignored; only width and height reach AdSize. For example, fluid passes -1 and
     * -2 straight through.
     */
    public BannerAdSize(int width, int height, String adSizeType) {
        this.adSize = new AdSize(width, height);

    }

    /**
     * Initializes a new {@link BannerAdSize} using a Google Mobile Ads SDK {@link AdSize}.
     */
    public BannerAdSize(@RecentlyNonNull AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    public final boolean equals(@RecentlyNonNull Object other) {
        // Null and other types give false. Two wrappers are equal whenever their AdSizes are
        // equal, whichever constructor built them.
        if (!(other instanceof BannerAdSize)) {
            return false;
        }

        BannerAdSize otherBannerAdSize = (BannerAdSize) other;
        return adSize.equals(otherBannerAdSize.adSize);
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals because both use adSize alone.
        return adSize.hashCode();
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        return adSize.toString();
    }
}
