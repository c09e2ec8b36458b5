// Replacement of XPopup (not its own code): called when the cancel button of asConfirm is tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
