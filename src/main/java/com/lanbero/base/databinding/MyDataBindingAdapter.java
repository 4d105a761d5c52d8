package com.lanbero.base.databinding;

import android.graphics.Rect;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.R;

/**
 * Binding adapters of the base library, called by the generated binding classes.
 */
public class MyDataBindingAdapter {

    /**
     * Puts watcher on editText in place of the one an earlier binding pass put there; null only
     * removes that one.
     */
    public static void addTextWatcher(EditText editText, BaseTextWatcher watcher) {
        TextWatcher old = (TextWatcher) editText.getTag(R.id.base_text_watcher);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
        editText.setTag(R.id.base_text_watcher, watcher);
    }

    /**
     * Sets the adapter and its layout manager. All zeros give a vertical list.
     *
     * @param spanCount     columns of a grid; 0 or 1 gives a list
     * @param horizontal    non-zero lays the rows out horizontally
     * @param reverse       non-zero lays the rows out from the end
     * @param dividerHeight px of space after each row; 0 for none
     */
    public static void setRecycleViewAdapter(RecyclerView view, BaseBindingAdapter adapter,
                                             int spanCount, int horizontal, int reverse,
                                             final int dividerHeight) {
        final int orientation = horizontal != 0 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        if (spanCount > 1) {
            view.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount, orientation,
                    reverse != 0));
        } else {
            view.setLayoutManager(new LinearLayoutManager(view.getContext(), orientation,
                    reverse != 0));
        }
        // A rebind sets the divider again, so the one an earlier pass added goes first.
        RecyclerView.ItemDecoration old =
                (RecyclerView.ItemDecoration) view.getTag(R.id.base_item_divider);
        if (old != null) {
            view.removeItemDecoration(old);
        }
        RecyclerView.ItemDecoration divider = null;
        if (dividerHeight > 0) {
            divider = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View child, RecyclerView parent,
                                           RecyclerView.State state) {
                    if (orientation == RecyclerView.HORIZONTAL) {
                        outRect.set(0, 0, dividerHeight, 0);
                    } else {
                        outRect.set(0, 0, 0, dividerHeight);
                    }
                }
            };
            view.addItemDecoration(divider);
        }
        view.setTag(R.id.base_item_divider, divider);
        view.setAdapter(adapter);
    }
}
