package app.ui.wallet.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jallatec.freighttransport.entity.WalletMessageEntity;

/**
 * Binding of the layout activity_profile (ProfileActivity): the variables title (masked user
 * name), date (masked mobile) and walletMessage (the cached wallet entity), and the views they
 * are written into. WalletMessageBindingImpl does the writing.
 */
public abstract class WalletMessageBinding extends ViewDataBinding {

    public final ImageView imgAvatar;
    public final TextView textFullName;
    public final TextView textMobile;
    public final TextView textName;

    protected String mTitle;
    protected String mDate;
    protected WalletMessageEntity mWalletMessage;

    protected WalletMessageBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView imgAvatar, TextView textFullName, TextView textMobile,
                                   TextView textName) {
        super(bindingComponent, root, localFieldCount);
        this.imgAvatar = imgAvatar;
        this.textFullName = textFullName;
        this.textMobile = textMobile;
        this.textName = textName;
    }

    public abstract void setTitle(String title);

    public abstract void setDate(String date);

    public abstract void setWalletMessage(WalletMessageEntity walletMessage);
}
