// Stand-in for the TopOn (AnyThink) ad SDK (not its code): download-confirm info; never passed, since no ad is shown.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
