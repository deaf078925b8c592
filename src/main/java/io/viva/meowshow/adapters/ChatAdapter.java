/*
 * Adapter that shows one row per Message in a list owned by the caller, with the sender's
 * nickname, formatted creation time and content. The list is kept by reference and returned by
 * getData, so callers change it directly and then have to notify the adapter themselves, because
 * nothing here calls a notify method.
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
import io.viva.meowshow.model.Message;
import io.viva.meowshow.utils.TimeUtils;

import java.util.List;

/**
 * 留言列表：发送人、内容、时间
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private Context context;
    private List<Message> data;

    public ChatAdapter(Context context, List<Message> data) {
        this.context = context;
        this.data = data;
    }

    public List<Message> getData() {
        return data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view
                = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Tagging the row view with its Message lets any code that holds the view get the bound
        // item back.
        Message message = data.get(position);
        viewHolder.view.setTag(message);

        viewHolder.chatName.setText(message.getFromNickName());
        // createTime is passed to TimeUtils as it is, and that helper decides the display format.
        viewHolder.chatTime.setText(TimeUtils.getTimeString(message.getCreateTime()));
        viewHolder.chatContent.setText(message.getMsgContent());
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so it follows edits made through
        // getData once the adapter is notified.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        @InjectView(R.id.chat_name)
        TextView chatName;
        @InjectView(R.id.chat_time)
        TextView chatTime;
        @InjectView(R.id.chat_content)
        TextView chatContent;

        public ViewHolder(View view) {
            super(view);
            // inject fills the annotated fields from the inflated row, so they are usable as soon
            // as the constructor returns.
            ButterKnife.inject(this, view);
            this.view = view;
        }
    }
}
