// Replacement of XPopup (not its own code): Builder making confirm dialogs, attached item menus and an image viewer.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** No dimmed background is drawn by this stand-in either way. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        /** The view an attach list drops down from. */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** Empty button texts fall back to 确定 and 取消; isHideCancel leaves the cancel button out. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return new BasePopupView(() -> {
                // XPopup draws its own confirm popup view; this stub shows a platform AlertDialog
                // instead, built anew on every show() call.
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                        .setPositiveButton(TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText, (d, w) -> {
                            if (confirmListener != null) {
                                confirmListener.onConfirm();
                            }
                        });
                if (!isHideCancel) {
                    builder.setNegativeButton(TextUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText, (d, w) -> {
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    });
                }
                builder.show();
            });
        }

        /** Shows the texts as a menu under atView; icons and custom layouts are not supported. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener,
                                          int bindLayoutId, int bindItemLayoutId) {
            return new BasePopupView(() -> {
                PopupMenu menu = new PopupMenu(context, atView);
                for (int i = 0; i < data.length; i++) {
                    menu.getMenu().add(0, i, i, data[i]);
                }
                menu.setOnMenuItemClickListener(item -> {
                    if (selectListener != null) {
                        selectListener.onSelect(item.getItemId(), data[item.getItemId()]);
                    }
                    return true;
                });
                menu.show();
            });
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return new ImageViewerPopupView(context, srcView, currentPosition, urls, srcViewUpdateListener, imageLoader);
        }
    }
}
