/*
 * Empty marker interface for every view type handed to a presenter.
 */
package com.gartavik.base.base;

public interface BaseIView {


}
