// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.MagicIndicator (hackware1993),
// which Maven Central does not serve: the indicator's container view, as layouts inflate it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a page indicator is drawn in. The code only places it in a layout (it names no
 * navigator or adapter), so it holds whatever child views the layout gives it.
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
