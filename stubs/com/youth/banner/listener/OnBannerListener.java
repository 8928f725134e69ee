/* Stand-in for Banner 1.4.x's listener.OnBannerListener (com.youth.banner:banner 1.4.10, not served by Maven Central): only what this app calls. */
package com.youth.banner.listener;

/** Told which page (0-based, in the order of setImages) was tapped. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
