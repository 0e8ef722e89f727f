package ads.banner;

import android.view.MenuItem;

import com.telmerex.www.periodictableandchemicaldata.MainActivity;
import ads.AdRequestBuilder;
import core.LoadRequest;
import core.TaskExecutor;
import model.ClickSource;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // When the flag is off the click is still consumed and nothing loads.
        if (FeatureFlags.instance.isEnabled()) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            adRequestBuilder.addKeyword("menu");
            LoadRequest loadRequest = new LoadRequest(new BuilderWrapper(adRequestBuilder), ClickSource.DIRECT_CLICK);
            // Marked forced and tagged as a direct click with the "menu" keyword.
            loadRequest.force = true;
            Loaders.load(TaskExecutor.forActivity(this.activity), loadRequest);
        }
        // Always true, so the menu item's other click handling never runs.
        return true;
    }
}
