/*
 * Adapter that shows each Notice's content in a row and passes taps and long presses to an
 * optional listener, together with the row's position and view. The list given to the constructor
 * is the one setData refills in place, so the caller's list changes as well.
 */
package io.viva.meowshow.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.viva.meowshow.R;
import io.viva.meowshow.model.Notice;

import java.util.List;

/**
 * 通知列表：通知内容
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    private Context context;
    private List<Notice> data;
    private NoticeAdapter.OnItemClickListener onItemClickListener;

    /**
     * Must not be given the adapter's own list: clear runs first, so that list would already be
     * empty when addAll copies from it.
     */
    public void setData(List<Notice> data) {
        this.data.clear();
        this.data.addAll(data);

        // A full refresh follows because the whole contents may have changed.
        notifyDataSetChanged();
    }

    public NoticeAdapter(Context context, List<Notice> data) {
        this.context = context;
        this.data = data;
    }

    // 点击事件接口
    public interface OnItemClickListener {
        void OnItemClick(int position, View view);
        void OnItemLongClick(int position, View view);
    }

    public void setOnItemClickListener(NoticeAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view
                = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notice, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Notice notice = data.get(position);
        viewHolder.view.setTag(notice);
        // New click handlers are set on each bind because a recycled view is rebound to a
        // different position.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and taps do nothing until one is set.
                if (null != onItemClickListener) {
                    onItemClickListener.OnItemClick(position, v);
                }
            }
        });
        viewHolder.view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.OnItemLongClick(position, v);
                }
                // Returning true consumes the long press even when no listener is set, so a normal
                // click never follows it.
                return true;
            }
        });

        viewHolder.noticeContent.setText(notice.getContent());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        @InjectView(R.id.notice_content)
        TextView noticeContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            this.view = view;
        }
    }
}
