/*
 * An ImageView whose onMeasure only calls the superclass, so it measures exactly as ImageView
 * does.
 */
package ads.banner;

import android.content.Context;
import android.widget.ImageView;

public final class SquareImageView extends ImageView {
    @Override // android.widget.ImageView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SquareImageView(Context context) {
        super(context);
    }
}
