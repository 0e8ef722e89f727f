/*
 * Swaps a popup's text once its animation ends: the owner's popupView shows the translated text,
 * and ten seconds later a Delayed callback receives this listener, which also keeps the original
 * text.
 */
package ads.banner;

import android.view.animation.Animation;
import android.widget.TextView;

import callbacks.Delayed;

public final class TextRestoreListener
        implements Animation.AnimationListener {
    public final String translatedText;
    public final ViewExpandClickListener owner;
    /**
     * Kept for the Delayed callback, which receives this listener; onAnimationEnd itself never
     * reads it.
     */
    public final String originalText;

    public TextRestoreListener(ViewExpandClickListener viewExpandClickListener, String translated, String original) {
        this.owner = viewExpandClickListener;
        this.translatedText = translated;
        this.originalText = original;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        TextView popupView = this.owner.popupView;
        popupView.setText((CharSequence) this.translatedText);
        popupView.postDelayed((Runnable) new Delayed(6, (Object) this), 10000L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
