// Stand-in for XPopup's PopupInfo (not served) under the one-letter names the app sets on it; the
// popup stand-in shows with the settings of its PopupInfo base.
package i2;

import com.lxj.xpopup.core.PopupInfo;

public class n_2 extends PopupInfo {
    public Boolean a, b, c, k;
    public Object d, j;
    public int f, l, m, w;
    public boolean o, p, q, r, s, t, u, v;
}
