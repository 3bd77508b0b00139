/*
 * Receives the list of role types that the screen should display.
 */
package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.RoleTypeBean;

import java.util.List;

public interface ChooseRoleTypeView extends BaseIView {
    void showRoleTypes(List<RoleTypeBean> roleTypes);
}
