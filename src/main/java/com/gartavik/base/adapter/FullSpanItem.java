package com.gartavik.base.adapter;

/**
 * A data item that tells a staggered grid whether it spans the full width.
 */
public interface FullSpanItem {

    boolean isFullSpan();
}
