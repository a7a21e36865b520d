// Stand-in for XPopup's OnCancelListener (a library the registry does not serve): the cancel button
// of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
