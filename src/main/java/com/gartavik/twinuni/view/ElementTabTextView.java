/*
 * Shows selection progress and doubles as a create button. It keeps a list of chosen items and a
 * target count, and every change through add, remove, setNumRecord or setShowCreateText redraws
 * the view through setView. When the count equals the target, the view is enabled and shows the
 * create text. Otherwise, with a positive target, it is disabled and shows "chosen/target".
 */
package com.gartavik.twinuni.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.gartavik.twinuni.R;

import java.util.ArrayList;
import java.util.List;

public class ElementTabTextView<T> extends AppCompatTextView {

    /**
     * Field initializers run before the constructor body, so setView already sees an empty list.
     * With num still 0 the sizes match, and the view starts enabled with the default create text.
     */
    private List<T> list = new ArrayList<>();
    private int num;
    private boolean canSelect;
    private String showCreateText;
    public ElementTabTextView(@NonNull Context context) {
        this(context,null);
    }

    public ElementTabTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElementTabTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setView();
    }

    /**
     * Example: target 3 with 2 items gives a disabled grey view whose text is formatted with 2 and
     * 3; a third add enables it. With a target of 0 or less and a non-empty list, neither branch
     * matches, so the previous look stays.
     */
    private void setView() {
        if (list.size() == num) {
            setEnabled(true);
            if (!TextUtils.isEmpty(showCreateText)){
                setText(showCreateText);
            }else {
                setText(getResources().getString(R.string.start_create));
            }
            setBackground(getResources().getDrawable(R.drawable.shape_ffc815_ff9709_bg));
        } else if(num > 0){
            setBackgroundColor(getResources().getColor(R.color.color_F2F3F6));
            setEnabled(false);
            setText(String.format(getResources().getString(R.string.choose_style_num),list.size(),num));
        }
    }

    /**
     * There is no duplicate or limit check, so the list can grow past num; the view then stays
     * disabled with the count shown.
     */
    public synchronized void add(T t) {
        list.add(t);
        setView();
    }

    public int getChooseListSize(){
        return list.size();
    }

    public String getList() {
        return new Gson().toJson(list);
    }

    public int getNumRecord() {
        return this.num;
    }

    /**
     * True while the list is below target (for example 2 of 3), or at any count when the flag is
     * set.
     */
    public boolean itemCanSelect(){
        return canSelect || num > list.size();
    }

    /**
     * The contains guard skips redrawing when t is absent. Matching uses equals, and only the
     * first equal element is removed.
     */
    public synchronized void remove(T t) {
        if(list.contains(t)) {
            list.remove(t);
            setView();
        }
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setNumRecord(int num) {
        this.num = num;
        setView();
    }

    public void setShowCreateText(String showCreateText) {
        this.showCreateText = showCreateText;
        setView();
    }
}
