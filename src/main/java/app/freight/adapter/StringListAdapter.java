/*
 * Shows a list of plain strings, one TextView per item, in a single-type list on BaseListAdapter.
 * The strings list is read both for the row count and by each StringViewHolder when it binds. When
 * the list is laid out by FlexboxLayoutManager, binding also sets each item to grow into the free
 * space on its line. Taps reach itemClickListener, which callers assign directly.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class StringListAdapter extends BaseListAdapter {
    public StringItemClickListener itemClickListener;
    public List<String> strings;

    public StringListAdapter(List<String> strings) {
        this.strings = strings;
    }


    @Override
    public int getDataCount() {
        // A null list gives zero items.
        return strings != null ? strings.size() : 0;
    }


    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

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
        // attachToRoot is false, so the TextView's layout params come from the parent. This is why
        // they can be Flexbox params when a FlexboxLayoutManager is used.
        return new StringViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_string, parent, false), parent.getContext());
    }

    public class StringViewHolder extends BaseViewHolder {
        public TextView textView;

        public StringViewHolder(View itemView, Context context) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_string);
        }

        @Override
        public void onBindViewHolder(int position) {
            String str = strings.get(position);
            // A null string returns early. The row keeps the text and flex settings from its
            // previous binding.
            if (str == null) {
                return;
            }

            // Both branches set the string as it is: an empty string shows as empty either way.
            if (!TextUtils.isEmpty(str)) {
                textView.setText(str);
            } else {
                textView.setText("");
            }

            // 这里根据 Flexbox 的值修改 item 的 LayoutParams
            if (textView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) textView.getLayoutParams();
                // A flex grow of 1.0 lets the item widen to share the space left on its flex line
                // with the other growing items.
                layoutParams.setFlexGrow(1.0F);
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            if (itemClickListener != null) {
                // The listener gets getAdapterPosition(), the holder's current adapter position.
                itemClickListener.onStringItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface StringItemClickListener {

        void onStringItemClick(View view, int position);
    }

}
