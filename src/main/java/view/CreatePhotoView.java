/*
 * Receives a create request's outcome, either success or a code and message, plus the prompts and
 * one recommended prompt.
 */
package view;

import com.gartavik.base.base.BaseIView;
import com.gartavik.twinuni.bean.PromptsBean;

import java.util.List;

public interface CreatePhotoView extends BaseIView {
    void onCreateSuccess();

    void onCreateError(int code, String msg);

    void showPrompts(List<PromptsBean> prompts);

    void showRecommend(PromptsBean prompt);
}
