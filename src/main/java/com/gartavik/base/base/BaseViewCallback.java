/*
 * View contract for showing loaded data, an error state with its message, and short notices.
 */
package com.gartavik.base.base;

public interface BaseViewCallback extends BaseIView{
	/**
	 * 显示数据
	 */
	void showData(Object context);
	/**
	 * 当数据加载出错时
	 */
	void showErrorMessage(int state,String throwable);

	/**
	 * 当数据提示信息
	 */
	void showToast(String throwable);

}
