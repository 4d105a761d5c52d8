package com.lanbero.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the binding of its row; the row view is the binding's root.
 */
public class BaseBindViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public BaseBindViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getBinding() {
        return (T) binding;
    }
}
