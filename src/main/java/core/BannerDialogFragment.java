/*
 * Hosts an SDK screen inside a dialog fragment. The ScreenController builds the view, and the
 * lifecycle callbacks forward pause and destroy to the screen and report it closed. The closed
 * flag and the activity's state decide whether the screen may resume. Closing can come from the
 * screen through close, from a cancel, or from destruction, and each path sets closed.
 */
package core;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.banner.BaseScreen;
import ads.banner.OfferWallDialog;
import ads.banner.ScreenController;
import ads.banner.ScreenHost;

/**
 * The SDK's screen host as a dialog over the current activity (tag "AppBrainFragment"): shows the
 * screen its arguments name through a ScreenController, as AppBrainActivity does, and closes when
 * the screen is done or the user goes back.
 */
public final class BannerDialogFragment extends DialogFragment implements ScreenHost {
    /** Shows the screen; the dialog asks it before a back press closes the host. */
    public final ScreenController backHandler = new ScreenController();
    /**
     * Set by close, cancel or destroy and never cleared again. isClosed also treats a removing
     * fragment or a missing or finishing activity as closed.
     */
    private boolean closed;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A back press goes to backHandler first: a loading or blocking screen keeps the dialog.
        return new OfferWallDialog(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = backHandler.createView(this, savedInstanceState);
        // A host that may show nothing, or a screen that could not be made, has nothing to show.
        if (backHandler.screen == null) {
            close();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipping resume after a close keeps a screen that is being dismissed from starting
        // again.
        if (!isClosed()) {
            backHandler.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseScreen screen = backHandler.screen;
        if (screen != null) {
            screen.onPause();
            // The screen is reported on every pause as well as on destroy, so a screen that is
            // paused and later destroyed is reported twice.
            BaseScreen.reportClosed(screen);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by ScreenController so a restored screen keeps its first start time.
        outState.putLong("StartTime", backHandler.startTime);
    }

    @Override
    public void onDestroy() {
        // Marked closed before the screen is torn down, so anything that checks isClosed during
        // teardown sees the host as closed.
        closed = true;
        BaseScreen screen = backHandler.screen;
        if (screen != null) {
            screen.onDestroy();
            BaseScreen.reportClosed(screen);
        }
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        closed = true;
    }

    @Override
    public boolean isClosed() {
        return closed || isRemoving() || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void close() {
        closed = true;
        if (getFragmentManager() != null) {
            // The state-loss variant lets close run after onSaveInstanceState without throwing.
            // With no fragment manager the fragment is not attached, so there is nothing to
            // dismiss.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean isBlocking() {
        return false;
    }
}
