/*
 * Sizes an activity's media-style buttons, image and nine text cells from the display width and
 * orientation. The width and a landscape flag are kept in fields that the sizing then reads.
 * columnsSetting chooses how wide the text cells are. imageView is read from its field rather than
 * looked up here, so it must already be assigned.
 */
package com.telmerex.www.periodictableandchemicaldata;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.telmerex.www.periodictableandchemicaldatafree.R;
import callback.Listener;

public class Games extends AppCompatActivity implements Listener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener  {

    private TextView statusText;
    private TextView elapsedTimeText;
    private Button actionButton;
    private ImageView imageView;
    private Resources resources;
    /**
     * Holds an integer as text. It is parsed to pick the divisor for text-cell width.
     */
    private String columnsSetting;
    /**
     * Display width in pixels, as last measured by applyLayoutSizes.
     */
    private int columnCount2;
    /**
     * True when the last measurement found landscape orientation. Landscape gives flatter buttons
     * and cells.
     */
    private boolean checking;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Sizes the player buttons, the image and the nine text cells from the current screen width
     * and orientation; when setDefaults is true it then calls loadGame("0"), so a missing view
     * stops that call too.
     */
    private void applyLayoutSizes(Boolean setDefaults) {
        try {
            Point screenSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(screenSize);
            columnCount2 = screenSize.x;
            checking = false;
            Configuration config = getResources().getConfiguration();
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                checking = true;
            }
            // For a 1080-pixel width, 1080/8.2 is about 131.7, minus 10 gives 121. The portrait
            // height is then 121*.9, which truncates to 108.
            int btnWidth = (int)(((double)columnCount2/8.2)-10);
            int btnHeight;
            if(checking){
                btnHeight = (int)((btnWidth*.6));
            }else {
                btnHeight = (int)((btnWidth*.9));
            }
            ViewGroup.LayoutParams layoutParams;
            actionButton = findViewById(R.id.btn_prevf);
            // One LayoutParams object is sized once and then handed to all seven buttons and the
            // image, so they all end up the same size.
            layoutParams = actionButton.getLayoutParams();
            layoutParams.width = btnWidth;
            layoutParams.height = btnHeight;
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_previous);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_hide);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_next);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_nextf);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_stop);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_play);
            actionButton.setLayoutParams(layoutParams);
            imageView.setLayoutParams(layoutParams);
            // Any value other than 2 or 10 is used directly as the column count.
            int i = Integer.parseInt(columnsSetting);
            int c = i;
            if(i==2){
                c = 4;
            } else if(i==10){
                c = 3;
            }
            // columnCount2/(c+1) is integer division done before the 1.05 factor. With width 1080
            // and setting 10, c is 3, so 1080/4 is 270, 270*1.05 is 283.5, and that rounds to 284.
            // The portrait height is then 284*.75, which truncates to 213.
            int txtWidth = (int) Math.round(columnCount2/(c+1)*1.05);
            int txtHeight;
            if(checking){
                txtHeight = (int)((txtWidth*.5));
            }else {
                txtHeight = (int)((txtWidth*.75));
            }
            TextView textView = findViewById(R.id.txt_1);
            // The params are taken from txt_1 and then shared by all nine text cells, so each cell
            // gets the same width and height.
            layoutParams = textView.getLayoutParams();
            layoutParams.width = txtWidth;
            layoutParams.height = txtHeight;
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_2);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_3);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_4);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_5);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_6);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_7);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_8);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_9);
            textView.setLayoutParams(layoutParams);
            // Defaults are loaded only after every view has been sized, so the game starts on the
            // final layout.
            if(setDefaults) {
                loadGame("0");
            }
        }catch (Exception ee){
        }
    }

}
