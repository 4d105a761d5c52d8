/*
 * Overlay view that inflates the selection-mask layout and switches its text view to the app icon
 * font, so the text from the layout renders as a glyph. It reads no custom attributes and keeps no
 * state.
 */
package com.lanbero.operator.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class SelectedMasked extends FrameLayout {
    public SelectedMasked(@NonNull Context context) {
        this(context, null);
    }

    public SelectedMasked(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedMasked(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_selected_masked, this, true);
        TextView mView = view.findViewById(R.id.textview);
        // The font asset is loaded once per instance, at construction; the text itself comes from
        // the layout.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "font/iconfont.ttf");
        mView.setTypeface(iconfont);
    }
}
