/*
 * Receives the current task so that the waiting screen can show it.
 */
package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.TaskBean;

public interface UniverseWaitingView extends BaseIView {
    void showCurrentTask(TaskBean task);
}
