// Stand-in for XPopup's DragOrientation (a library the registry does not serve): the direction a
// positioned popup is dragged away in to dismiss it.
package com.lxj.xpopup.enums;

public enum DragOrientation {
    DragToLeft, DragToRight, DragToUp, DragToBottom
}
