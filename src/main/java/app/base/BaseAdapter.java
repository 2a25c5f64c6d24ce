package app.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters: rows are BindingViewHolders. A row's action goes to the
 * OnItemClickListener (onItemClick and the other names adapters call it by: dial, sendAction,
 * onItemSelected, ...); the last row being bound asks the AdapterListener for more (onLoadMore).
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /** Gets what the row reports, e.g. (position, code, ...). */
    public interface OnItemClickListener {
        void onItemClick(Object... itemData);
    }

    public interface AdapterListener {
        /** The last row was bound: time to load the next page. */
        default void onLoadMore(Object... itemData) {
        }

        default void onEmpty(Object... itemData) {
        }
    }

    private OnItemClickListener itemClickListener;
    private AdapterListener adapterListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) { setOnItemClickListener(listener); }

    public void setListener(OnItemClickListener listener) { setOnItemClickListener(listener); }

    public void setAdapterListener(AdapterListener listener) {
        adapterListener = listener;
    }

    public void onItemClick(Object... itemData) {
        if (itemClickListener != null) itemClickListener.onItemClick(itemData);
    }

    public void dial(Object... itemData) { onItemClick(itemData); }

    public void sendAction(Object... itemData) { onItemClick(itemData); }

    public void onItemSelected(Object... itemData) { onItemClick(itemData); }

    public void setSelection(Object... itemData) { onItemClick(itemData); }

    public void onResult(Object... itemData) { onItemClick(itemData); }

    public void notifyListener(Object... itemData) { onItemClick(itemData); }

    public void onBindComplete() {
        if (adapterListener != null) adapterListener.onLoadMore();
    }
}
