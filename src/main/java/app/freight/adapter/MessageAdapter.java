/*
 * Lists messages, each with a date, a body text and a new marker. onBindViewHolder copies the
 * MessageEntity's date and message into two TextViews and shows newIcon only when getIsNew is
 * true. Row taps go to MessageItemClickListener with the current adapter position.
 */
package app.freight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.MessageEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseListAdapter {
    public List<MessageEntity> messages;
    public MessageItemClickListener itemListener;

    public MessageAdapter(List<MessageEntity> messages) {
        this.messages = messages;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        app.freight.adapter.MessageAdapter.MessageViewHolder holder = new app.freight.adapter.MessageAdapter.MessageViewHolder(item);
        return holder;
    }

    public void setItemListener(MessageItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getDataCount() {
        // Null counts as empty: null gives 0 rows.
        return null == messages ? 0 : messages.size();
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    @Override
    public int getDataViewType(int position) {
        // There is a single view type, so every row uses item_message.
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class MessageViewHolder extends BaseViewHolder {
        public TextView dateView;
        public TextView messageView;
        public ImageView newIcon;

        public MessageViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.datetime_text);
            messageView = view.findViewById(R.id.message_text);
            newIcon = view.findViewById(R.id.new_icon);
        }

        @Override
        public void onItemClick(View itemView, int pos) {
            // Forwards getAdapterPosition() rather than the pos argument.
            if (null != itemListener)
                itemListener.onItemClick(itemView, getAdapterPosition());
        }

        @Override
        public void onBindViewHolder(final int pos) {
            MessageEntity entity = messages.get(pos);
            // A null entry returns early, leaving the row as previously bound.
            if (null == entity)
                return;

            String date = entity.getDate();
            String message = entity.getMessage();
            boolean isNew = entity.getIsNew();
            // Both branches set visibility, so a recycled row drops a new icon left over from an
            // earlier message.
            if (isNew)
                newIcon.setVisibility(View.VISIBLE);
            else
                newIcon.setVisibility(View.GONE);

            // Date and message are passed to the views as returned, with no emptiness check,
            // unlike the other fields in these adapters.
            dateView.setText(date);
            messageView.setText(message);
        }
    }

    public interface MessageItemClickListener {
        void onItemClick(View itemView, int pos);
    }
}
