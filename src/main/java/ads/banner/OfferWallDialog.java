package ads.banner;

import android.app.Activity;
import android.app.Dialog;

public final class OfferWallDialog extends Dialog {

    public final DialogOwner owner;

    public OfferWallDialog(DialogOwner dialogOwner, Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.owner = dialogOwner;
    }

    @Override
    public final void onBackPressed() {
        // The owner's back handler gets the press first. Default handling runs only if the handler
        // declines it.
        if (!this.owner.backHandler.consumeBack()) {
            super.onBackPressed();
        }
    }
}
