package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a banner: each page is inflated from getLayoutId(), wrapped by
 * createViewHolder(parent, itemView) (or onCreateViewHolder) and filled by
 * bindViewHolder(holder, data, position) (or bindItem, onBind, bindData).
 */
public abstract class BannerAdapter extends RecyclerView.Adapter<BannerViewHolder> {
    public List<Object> dataList = new ArrayList<>();
    /** Told when a page is clicked; kept for the banner that shows these pages. */
    public Object pageClickListener;

    /** The layout of one page. */
    public int getLayoutId() {
        return 0;
    }

    public int getLayoutId(int viewType) {
        return getLayoutId();
    }

    public BannerViewHolder createViewHolder(ViewGroup parent, View itemView) {
        return onCreateViewHolder(parent, itemView);
    }

    public BannerViewHolder onCreateViewHolder(ViewGroup parent, View itemView) {
        throw new IllegalStateException(getClass().getName() + " makes no pages: override createViewHolder");
    }

    public void bindViewHolder(BannerViewHolder holder, Object data, int position) {
        bindItem(holder, data, position);
    }

    public void bindItem(BannerViewHolder holder, Object data, int position) {
        onBind(holder, data, position);
    }

    public void onBind(BannerViewHolder holder, Object data, int position) {
        bindData(holder, data, position);
    }

    public void bindData(BannerViewHolder holder, Object data, int position) {
    }

    @NonNull
    @Override
    public final BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(parent, itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        int real = getRealPosition(position);
        bindViewHolder(holder, real < dataList.size() ? dataList.get(real) : null, real);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** The index in dataList of the page at an adapter position. */
    public int getRealPosition(int position) {
        int size = dataList.size();
        return size == 0 ? 0 : ((position % size) + size) % size;
    }

    public List<Object> getData() {
        return dataList;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setData(List<?> list) {
        dataList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return dataList.size();
    }
}
