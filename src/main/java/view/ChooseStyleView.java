/*
 * Two callbacks: one signals a finished VIP creation, the other hands over styles.
 */
package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.PromptsBean;

import java.util.List;

public interface ChooseStyleView extends BaseIView {
    void onVipCreated();

    void showStyles(List<PromptsBean> styles);
}
