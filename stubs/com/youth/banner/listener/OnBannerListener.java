// Replacement of the youth banner library 1.4 (not its own code): a tap on the banner page at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
