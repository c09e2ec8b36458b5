// Stand-in for the Umeng share SDK (not its code): a share thumbnail by URL; nothing is shared here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
