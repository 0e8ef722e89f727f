/*
 * A full-window translucent dialog without a title bar, whose back key closes it only when the
 * owner's back handler is not blocking.
 */
package ads.banner;

import android.app.Activity;
import android.app.Dialog;

import core.BannerDialogFragment;

public final class OfferWallDialog extends Dialog {

    public final BannerDialogFragment owner;

    public OfferWallDialog(BannerDialogFragment dialogOwner, Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.owner = dialogOwner;
    }

    @Override
    public final void onBackPressed() {
        if (!this.owner.backHandler.isBlocking()) {
            super.onBackPressed();
        }
    }
}
