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

public class MessageListAdapter extends BaseListAdapter {
    /**
     * Read at click time; while it is null, clicks on a row do nothing.
     */
    public MessageDetailItemClickListener itemClickListener;
    public List<MessageEntity> messages;

    public MessageListAdapter(List<MessageEntity> messages) {
        this.messages = messages;
    }

    public void setItemClickListener(MessageDetailItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getDataCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return messages != null ? messages.size() : 0;
    }


    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }


    /**
     * 如果不同的 ViewType，对应不同的样式数据，则能更有效的复用 ViewHolder
     */
    @Override
    public int getDataViewType(int position) {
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
        return new MessageDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_message, parent, false));
    }

    public class MessageDetailViewHolder extends BaseViewHolder {
        public TextView dateView;
        public TextView messageView;
        public ImageView unreadDot;
        public TextView taskStatusView;

        public MessageDetailViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            messageView = itemView.findViewById(R.id.tv_information_outline);
            unreadDot = itemView.findViewById(R.id.iv_unread);
            taskStatusView = itemView.findViewById(R.id.tv_task_status);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null entry returns before any view is touched, so a recycled row keeps its
            // previous content.
            MessageEntity entity = messages.get(position);
            if (entity == null) {
                return;
            }
            String date = entity.getDate();
            String message = entity.getMessage();
            boolean isNew = entity.getIsNew();
            String taskNo = entity.getTaskNo();

            // Visibility is set in both branches. GONE also removes the dot's space from the row.
            if (isNew) {
                unreadDot.setVisibility(View.VISIBLE);
            } else {
                unreadDot.setVisibility(View.GONE);
            }

            // A null date or message shows as empty text, because TextView treats a null setText
            // as "".
            dateView.setText(date);
            messageView.setText(message);

            // taskNo is read as a category code here. 1, 4 and 5 share one label, and 6 and 7
            // share another. Putting the constant first in equals keeps a null taskNo from
            // throwing. Any unlisted value, null included, leaves the label as this view last had
            // it.
            if ("1".equals(taskNo) || "4".equals(taskNo) || "5".equals(taskNo)) {
                taskStatusView.setText("驾驶员变更");
            } else if ("2".equals(taskNo)) {
                taskStatusView.setText("司机认证");
            } else if ("3".equals(taskNo)) {
                taskStatusView.setText("车辆认证");
            } else if ("6".equals(taskNo) || "7".equals(taskNo)) {
                taskStatusView.setText("常合作货主");
            } else if ("8".equals(taskNo)) {
                taskStatusView.setText("经纪人认证");
            }


        }

        @Override
        public void onItemClick(View v, int position) {
            if (itemClickListener != null) {
                // Reports getAdapterPosition(), which is -1 (NO_POSITION) while the item is being
                // removed.
                itemClickListener.onMessageItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface MessageDetailItemClickListener {
        void onMessageItemClick(View view, int position);
    }

}
