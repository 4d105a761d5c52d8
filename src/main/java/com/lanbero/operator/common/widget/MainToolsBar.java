/*
 * Top bar with a title, a search field and an optional action button. init inflates the layout,
 * binds the three views and sets the title from attributes. It also gives the search field the
 * icon font so that the search glyph string can lead its hint. Callers show, hide and wire the
 * button through showBtn, hideBtn and setOnAddClick.
 */
package com.lanbero.operator.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class MainToolsBar extends FrameLayout {
    Context mContext;

    TextView tvTitle;
    EditText etSearch;
    TextView btnAdd;
    View mView;
    public MainToolsBar(@NonNull Context context) {
        this(context, null);
    }

    public MainToolsBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainToolsBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_main_tools_bar, this, true);

        findViewByIds(mView);

        // Indices: 1 title, 0 hint.
        TypedArray array = this.mContext.obtainStyledAttributes(attrs, R.styleable.MainToolsBar);
        String title = array.getString(1);
        String hint = array.getString(0);
        array.recycle();
        // A missing hint becomes empty, since concatenating a null String would insert the text
        // null.
        if (hint == null) {
            hint = "";
        }

        tvTitle.setText(title);
        Typeface iconfont = Typeface.createFromAsset(this.mContext.getAssets(), "font/iconfont.ttf");
        // The typeface applies to the whole field, both the hint and any typed text.
        etSearch.setTypeface(iconfont);
        // With no hint attribute, only the glyph is shown.
        etSearch.setHint(this.mContext.getString(R.string.icon_search) + " " +hint);
    }

    private void findViewByIds(View mView) {
        tvTitle = mView.findViewById(R.id.txt_title);
        etSearch = mView.findViewById(R.id.input_search);
        btnAdd = mView.findViewById(R.id.btn_add);
    }

    public void setOnAddClick(OnClickListener onAddClicked) {
        btnAdd.setOnClickListener(onAddClicked);
    }

    /**
     * Sets the button text before the button becomes visible; hideBtn uses GONE, so the button
     * also gives up its layout space.
     */
    public void showBtn(String btnName) {
        btnAdd.setText(btnName);
        btnAdd.setVisibility(VISIBLE);
    }

    public void hideBtn() {
        btnAdd.setVisibility(GONE);
    }

}
