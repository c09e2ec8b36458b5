// Stand-in for the TopOn (AnyThink) ad SDK (not its code): splash dismiss info; never passed, since no ad is shown.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
