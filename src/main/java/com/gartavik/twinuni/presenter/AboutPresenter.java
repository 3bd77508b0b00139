package com.gartavik.twinuni.presenter;

import com.gartavik.base.base.BasePresenter;

import view.AboutView;

/**
 * Presenter bound to AboutView through BasePresenter.
 */
public class AboutPresenter extends BasePresenter<AboutView> {

    public void getUpdateVersion() {
    }
}
