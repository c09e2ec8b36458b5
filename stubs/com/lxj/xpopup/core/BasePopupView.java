// Replacement of XPopup (not its own code): a popup made by XPopup.Builder; show() puts it on screen.
package com.lxj.xpopup.core;

public class BasePopupView {
    private final Runnable shower;

    public BasePopupView(Runnable shower) {
        this.shower = shower;
    }

    /**
     * No dismiss() exists in this stub, unlike XPopup's BasePopupView.
     */
    public BasePopupView show() {
        shower.run();
        return this;
    }
}
