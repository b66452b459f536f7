// Stand-in for the quick RecyclerView adapter base: items shown in one row layout, rows clickable.
package f.b.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void a(a<?> adapter, View view, int position);
    }

    private final int layoutResId;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener listener;

    protected a(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(View row, T item);

    public void J(List<? extends T> list) {
        items.addAll(list);
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void e(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public T x(int position) {
        return items.get(position);
    }

    public void N(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.a(this, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert(holder.itemView, items.get(position));
    }
}
