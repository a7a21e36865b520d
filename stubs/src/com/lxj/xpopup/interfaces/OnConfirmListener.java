// Stand-in for XPopup's OnConfirmListener (a library the registry does not serve): the confirm
// button of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
