/*
 * Feeds a RecyclerView of models in one of two layouts chosen by the mode field. Small rows show
 * only a cover image; large rows add the name, the upvote count, a like toggle and a share button.
 * Every position reports the current mode as its view type, so onCreateViewHolder picks the layout
 * and onBindViewHolder casts the holder to match. Clicks go to a single OnClickListener along with
 * the bound position. A like click also flips the Model's like flag and count in place, so the row
 * stays consistent without a reload.
 */
package io.viva.meowshow.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import io.viva.meowshow.R;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.model.Model;

import java.util.List;

/**
 * 模特列表，mode 1为小图，mode 2为大图（名字、点赞数、喜欢和分享）
 */
public class ModelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values double as RecyclerView view types, because getItemViewType returns the mode
     * unchanged.
     */
    public static final int MODE_SMALL = 1;
    public static final int MODE_LARGE = 2;

    private Context context;
    private int mode;
    /**
     * The adapter keeps the caller's list by reference, and setData appends into it, so this list
     * must be mutable and must not be null.
     */
    private List<Model> data;
    private ModelsAdapter.OnClickListener onClickListener;

    public ModelsAdapter(Context context, int mode, List<Model> data) {
        this.context = context;
        this.mode = mode;
        this.data = data;
    }

    public List<Model> getData() {
        return data;
    }

    // 追加数据，重新加载时调用方自己先清空
    public void setData(List<Model> data) {
        // The new items are added after the existing ones, so a list of 10 followed by setData
        // with 5 shows 15 rows.
        this.data.addAll(data);

        notifyDataSetChanged();
    }

    // 切换布局模式
    public void setMode(int mode) {
        // Every position then reports the new view type, so the full refresh makes RecyclerView
        // create holders of the other layout.
        this.mode = mode;

        notifyDataSetChanged();
    }

    // 点击事件接口
    public interface OnClickListener {
        void OnItemClick(int position, View view);
        void OnShareClick(int position, View view);
        void OnLikeClick(int position, View view);
    }

    public void setOnClickListener(ModelsAdapter.OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any value other than MODE_SMALL, including an unknown one, falls through to the large
        // layout.
        if (viewType == MODE_SMALL) {
            View view
                    = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_models_small, viewGroup, false);
            return new SmallViewHolder(view);
        } else {
            View view
                    = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_models_large, viewGroup, false);
            return new LargeViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Model model = data.get(position);
        // The row's Model is stored on the item view, so a listener can read it back from the view
        // passed to OnItemClick.
        viewHolder.itemView.setTag(model);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickListener) {
                    onClickListener.OnItemClick(position, v);
                }
            }
        });

        String coverUrl = model.getModelCoverPic();
        // A non-empty path without an http prefix is treated as relative and gets the configured
        // base URL put in front, so "a/b.jpg" becomes base + "a/b.jpg". Full http or https URLs
        // pass through unchanged.
        if (!TextUtils.isEmpty(coverUrl) && !coverUrl.startsWith("http")) {
            coverUrl = ConfigManager.getInstance().getConfig().get("qiniu.baseurl") + coverUrl;
        }
        // Picasso rejects an empty path but treats null as no image, so an empty cover falls back
        // to the placeholder.
        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = null;
        }

        ImageView cover = viewHolder instanceof SmallViewHolder
                ? ((SmallViewHolder) viewHolder).itemModelCover
                : ((LargeViewHolder) viewHolder).itemModelCover;
        Picasso.with(context).load(coverUrl)
                .placeholder(R.drawable.bg_main_cover)
                .fit()
                .centerCrop()
                .into(cover);
        // Small rows have only the cover, so binding ends here.
        if (viewHolder instanceof SmallViewHolder) {
            return;
        }

        final LargeViewHolder holder = (LargeViewHolder) viewHolder;

        holder.itemModelName.setText(model.getName());
        holder.itemModelUpvote.setText(String.valueOf(model.getUpvote()));
        // A like value of 1 means liked, and any other value shows the icon as not liked.
        holder.itemModelLike.setSelected(model.getIsLike() == 1);
        holder.itemModelLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickListener) {
                    // The listener is called before the toggle, so v.isSelected() still holds the
                    // old state when it runs. The toggle only happens when a listener is set.
                    onClickListener.OnLikeClick(position, v);

                    // 切换喜欢状态，下次点击发另一个请求
                    boolean isLike = !v.isSelected();
                    v.setSelected(isLike);
                    model.setIsLike(isLike ? 1 : 0);
                    // Unliking never takes the count below zero, so 0 stays 0. Liking from 5 gives
                    // 6.
                    model.setUpvote(isLike ? model.getUpvote() + 1 : Math.max(0, model.getUpvote() - 1));
                    holder.itemModelUpvote.setText(String.valueOf(model.getUpvote()));
                }
            }
        });
        holder.itemModelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickListener) {
                    onClickListener.OnShareClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so all rows use one layout at a time.
        return mode;
    }

    static class SmallViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_model_cover)
        ImageView itemModelCover;

        public SmallViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    static class LargeViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_model_cover)
        ImageView itemModelCover;
        @InjectView(R.id.item_model_name)
        TextView itemModelName;
        @InjectView(R.id.item_model_like)
        ImageView itemModelLike;
        @InjectView(R.id.item_model_upvote)
        TextView itemModelUpvote;
        @InjectView(R.id.item_model_share)
        TextView itemModelShare;

        public LargeViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
