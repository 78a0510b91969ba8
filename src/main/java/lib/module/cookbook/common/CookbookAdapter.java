/*
 * Binds a list of recipes to rows inflated from item_cookbook: each ViewHolder looks up its three
 * text views once, and onBindViewHolder fills them for a position. The list is kept by reference,
 * so its current size is always the item count. Each row's tap passes its recipe to the
 * ItemClickListener given at construction.
 */
package lib.module.cookbook.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.cookbook.bean.PicBean;
import com.raldator.cookbook.ui.R;

import java.util.List;

/**
 * Shows each recipe's name, its new or hot mark, its category and counts; a tap goes to the
 * listener.
 */
public class CookbookAdapter extends RecyclerView.Adapter<CookbookAdapter.ViewHolder> {
    public final Context context;
    public final List<PicBean> picBeans;
    public final ItemClickListener itemClickListener;

    public CookbookAdapter(Context context, List<PicBean> picBeans, ItemClickListener itemClickListener) {
        this.context = context;
        this.picBeans = picBeans;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cookbook, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PicBean picBean = picBeans.get(position);
        holder.nameView.setText(picBean.getName());
        // A recipe flagged new shows 新品 even when it is also hot; 热门 appears only for hot recipes
        // that are not new, and the mark is hidden when neither flag is set.
        holder.markView.setVisibility(picBean.isNew() || picBean.isHot() ? View.VISIBLE : View.GONE);
        holder.markView.setText(picBean.isNew() ? "新品" : "热门");
        holder.countView.setText(picBean.getType() + " · 收藏 " + picBean.getCollectNum() + " · 浏览 " + picBean.getLookNum());
        // The listener is set anew on every bind, so a recycled row always reports the recipe it
        // currently shows.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(picBean));
    }

    @Override
    public int getItemCount() {
        return picBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, markView, countView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            markView = itemView.findViewById(R.id.tv_mark);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }
}
