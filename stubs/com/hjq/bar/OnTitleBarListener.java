// Stand-in for TitleBar's com.hjq.bar.OnTitleBarListener (getActivity/TitleBar, 9.x+ form with
// default methods): the bar reports taps on its three parts here.
package com.hjq.bar;

/**
 * Listens to the three parts of a {@link TitleBar}. Each method does nothing unless overridden.
 */
public interface OnTitleBarListener {

    /** The left part (the back icon) was tapped. */
    default void onLeftClick(TitleBar titleBar) {}

    /** The title was tapped. */
    default void onTitleClick(TitleBar titleBar) {}

    /** The right part was tapped. */
    default void onRightClick(TitleBar titleBar) {}
}
