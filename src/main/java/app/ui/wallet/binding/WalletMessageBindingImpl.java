package app.ui.wallet.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.view.GlideLoader;

/**
 * Binding of activity_profile, made by DataBinderMapperImpl. Each setter marks its variable dirty
 * and asks for a rebind; executeBindings writes the dirty ones: title to text_name, date to
 * text_mobile, and from walletMessage the real name to text_fullName and the avatar to
 * img_avatar. A null title or date leaves its view as laid out, and an avatar that is empty or
 * the text "null" is not loaded, as on the broker profile.
 */
public class WalletMessageBindingImpl extends WalletMessageBinding {

    private static final long DIRTY_TITLE = 0x1L;
    private static final long DIRTY_DATE = 0x2L;
    private static final long DIRTY_WALLET_MESSAGE = 0x4L;
    private static final long DIRTY_ALL = DIRTY_TITLE | DIRTY_DATE | DIRTY_WALLET_MESSAGE;

    private long mDirtyFlags;

    public WalletMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.img_avatar),
                root.findViewById(R.id.text_fullName),
                root.findViewById(R.id.text_mobile),
                root.findViewById(R.id.text_name));
        // The root carries the layout tag only for the mapper.
        root.setTag(null);
        mDirtyFlags = DIRTY_ALL;
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        mDirtyFlags |= DIRTY_TITLE;
        requestRebind();
    }

    @Override
    public void setDate(String date) {
        mDate = date;
        mDirtyFlags |= DIRTY_DATE;
        requestRebind();
    }

    @Override
    public void setWalletMessage(WalletMessageEntity walletMessage) {
        mWalletMessage = walletMessage;
        mDirtyFlags |= DIRTY_WALLET_MESSAGE;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        if ((dirtyFlags & DIRTY_TITLE) != 0 && mTitle != null) {
            textName.setText(mTitle);
        }
        if ((dirtyFlags & DIRTY_DATE) != 0 && mDate != null) {
            textMobile.setText(mDate);
        }
        if ((dirtyFlags & DIRTY_WALLET_MESSAGE) != 0 && mWalletMessage != null) {
            textFullName.setText(mWalletMessage.getRealname());
            String avatar = mWalletMessage.getAvatar();
            if (!TextUtils.isEmpty(avatar) && !"null".equals(avatar)) {
                new GlideLoader().loadImage(imgAvatar, avatar);
            }
        }
    }
}
