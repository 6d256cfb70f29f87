/*
 * Shows short message entries, each with a date, an amount line and an unread dot, in a
 * single-type list on BaseListAdapter. The messages list feeds both the row count and each
 * SimpleMessageViewHolder's binding by position. inflateHolder creates one holder per row, and
 * taps go through onItemClick to the SimpleMessageItemClickListener given to setItemClickListener.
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

public class SimpleMessageAdapter extends BaseListAdapter {
    public SimpleMessageItemClickListener itemClickListener;
    public List<MessageEntity> messages;

    public SimpleMessageAdapter(List<MessageEntity> messages) {
        this.messages = messages;
    }

    /**
     * With a null listener, taps are simply ignored.
     */
    public void setItemClickListener(SimpleMessageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getDataCount() {
        // A null list is treated as empty.
        return messages != null ? messages.size() : 0;
    }


    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public int getDataViewType(int position) {
        // One view type for all positions means every row is built by inflateHolder.
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }


    /**
     * 初始化ViewHolder
     * 不同样式的 ViewHolder 应该分开初始化
     */
    public final BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the list itself attaches the inflated row.
        return new SimpleMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_simple_message, parent, false));
    }

    public class SimpleMessageViewHolder extends BaseViewHolder {
        public TextView dateView;
        public TextView amountView;
        public ImageView unreadDot;

        public SimpleMessageViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            amountView = itemView.findViewById(R.id.tv_information_outline);
            unreadDot = itemView.findViewById(R.id.iv_unread);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null entry returns early and leaves the recycled row's date, text and dot as they
            // were.
            MessageEntity entity = messages.get(position);
            if (entity == null) {
                return;
            }
            String date = entity.getDate();
            String taskNo = entity.getTaskNo();
            boolean isNew = entity.getIsNew();
            // The dot's visibility is set in both branches, so a reused holder never keeps the dot
            // from a previous unread message.
            if (isNew) {
                unreadDot.setVisibility(View.VISIBLE);
            } else {
                unreadDot.setVisibility(View.GONE);
            }


            dateView.setText(date);
            // The amount line shows taskNo with a yuan-sign prefix. Because this is string
            // concatenation, a null taskNo appears as "￥null".
            amountView.setText("￥" + taskNo);
        }

        @Override
        public void onItemClick(View v, int position) {
            if (itemClickListener != null) {
                // getAdapterPosition() gives the holder's current position in the adapter, not the
                // position argument.
                itemClickListener.onSimpleMessageItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface SimpleMessageItemClickListener {
        void onSimpleMessageItemClick(View view, int position);
    }

}
