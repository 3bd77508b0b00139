package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.MyUniverseBean;

public interface MyUniverseView extends BaseIView {
    void renderList(MyUniverseBean bean, boolean append);

    /** The token is no longer valid (code 401). */
    void onLoginRequired();

    /** A retried task was accepted: the list is loaded again. */
    void refreshList();
}
