// Stand-in for the TopOn (AnyThink) ad SDK (not its code): ad info; never filled, since no ad is shown.
package com.anythink.core.api;

public class ATAdInfo {
}
