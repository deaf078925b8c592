/*
 * Shows a list of Message items in a RecyclerView. Each row is inflated from one layout into a
 * ViewHolder whose fields ButterKnife fills. onBindViewHolder puts the sender avatar, nickname,
 * formatted time and content into the row. Row clicks go to an optional OnItemClickListener. The
 * adapter keeps and mutates the List it is constructed with, and setData refreshes the view after
 * replacing its contents.
 */
package io.viva.meowshow.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import io.viva.meowshow.R;
import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.model.Message;
import io.viva.meowshow.utils.TimeUtils;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    private Context context;
    /**
     * The same list object passed to the constructor and returned by getData, so changes made
     * through either are seen by the other.
     */
    private List<Message> data;
    private MsgAdapter.OnItemClickListener onItemClickListener;

    public List<Message> getData() {
        return data;
    }

    /**
     * Copies into the existing list rather than swapping the reference, then notifies a full
     * refresh, so every visible row is rebound.
     */
    public void setData(List<Message> data){
        this.data.clear();
        this.data.addAll(data);

        notifyDataSetChanged();
    }

    public MsgAdapter(Context context, List<Message> data) {
        this.context = context;
        this.data = data;
    }

    // 点击事件接口
    public interface OnItemClickListener {
        /**
         * position is the adapter position captured when the row was bound, and view is the
         * clicked row root, which carries its Message as a tag.
         */
        void OnItemClick(int position, View view);
        void OnItemLongClick(int position, View view);
    }

    /**
     * Passing null is allowed, and row clicks are then ignored.
     */
    public void setOnItemClickListener(MsgAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View view
                = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notify_grid_msg, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Message message = data.get(position);
        // Tagging the root with its Message lets click handlers recover the item from the view
        // alone.
        viewHolder.view.setTag(message);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks.
                if(null != onItemClickListener){
                    onItemClickListener.OnItemClick(position, v);
                }
            }
        });


        String headUrl=message.getFromHeadUrl();
        // A non-empty path that does not start with "http" is treated as relative and prefixed
        // with the configured base, so "a/1.jpg" becomes base + "a/1.jpg". Values starting with
        // "https" are left unchanged.
        if(!TextUtils.isEmpty(headUrl)&&!headUrl.startsWith("http")){
            headUrl=ConfigManager.getInstance().getConfig().get("qiniu.baseurl")+headUrl;
        }

        // An empty url is passed to Picasso as null, and the image is scaled to the 85dp dimension
        // in pixels on both sides. The portrait drawable is used on error.
        Picasso.with(context).load(TextUtils.isEmpty(headUrl) ? null : headUrl)
                .resize(context.getResources().getDimensionPixelSize(R.dimen.d_85dp)
                        , context.getResources().getDimensionPixelSize(R.dimen.d_85dp))
                .error(R.drawable.ic_user_portrait)
                .into(viewHolder.msgUserPortrait);

       String fromNickName=message.getFromNickName();

        viewHolder.msgTitle.setText(fromNickName);
        viewHolder.msgPubTime.setText(TimeUtils.getTimeString(message.getCreateTime()));
        // Cleared on every bind so a recycled row never keeps text from an earlier item.
        viewHolder.msgType.setText("");
        viewHolder.msgInfo.setText(message.getMsgContent());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Keeps the row root in view for tagging and click wiring, alongside the injected child views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        View view;

        @InjectView(R.id.msg_user_portrait)
        CircularImageView msgUserPortrait;
        @InjectView(R.id.msg_title)
        TextView msgTitle;
        @InjectView(R.id.msg_pub_time)
        TextView msgPubTime;
        @InjectView(R.id.msg_type)
        TextView msgType;
        @InjectView(R.id.msg_info)
        TextView msgInfo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
            this.view = view;
        }
    }
}
