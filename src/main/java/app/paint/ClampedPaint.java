/*
 * A Paint whose type is fixed at construction and decides how alpha and text-locale changes are
 * applied. The no-argument and xfermode constructors always use type 0, while the flags
 * constructor takes any type.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import graphics.Defaults;

public final class ClampedPaint extends Paint 
{
    // 0 clamps the alpha and ignores text locales; any other value keeps Paint's own behaviour
    public final int type;

    @Override
    public void setAlpha(int alpha)
    {
        switch(this.type)
        {
            case 0:
                // Below API 30, alpha is written into the colour's top byte and the low 24 RGB
                // bits are kept. The value is clamped first, so 300 becomes 255 and -5 becomes 0.
                if (Build.VERSION.SDK_INT < 30)
                {
                    int currentColor = getColor();
                    PointF pointF = Defaults.defaultPoint;
                    setColor((Math.max(0, Math.min(255, alpha)) << 24) | (currentColor & 16777215));
                }
                else
                {
                    PointF pointF2 = Defaults.defaultPoint;
                    super.setAlpha(Math.max(0, Math.min(255, alpha)));
                }
                break;
            default:
                super.setAlpha(alpha);
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList)
    {
        switch(this.type)
        {
            case 0:
                break;
            default:
                super.setTextLocales(localeList);
        }
    }

    public ClampedPaint()
    {
        super();
        this.type = 0;
    }

    public ClampedPaint(int flags, int type)
    {
        super(flags);
        this.type = type;
    }

    public ClampedPaint(PorterDuff.Mode mode)
    {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The transfer mode is installed after type is set.
        super(1);
        this.type = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    private final void applyLocales(LocaleList locales)
    {
    }
}
