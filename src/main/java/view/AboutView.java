package view;

import com.gartavik.base.base.BaseIView;

/**
 * View of the About screen; AboutPresenter calls nothing on it.
 */
public interface AboutView extends BaseIView {
}
