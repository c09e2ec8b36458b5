// Replacement of XPopup (not its own code): called with the index and text of the picked asAttachList item.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
