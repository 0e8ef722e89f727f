/*
 * Reads elevation overlay settings from a context's theme once, at construction, and keeps them
 * with the screen density in final fields.
 */
package ui.theme;

import android.content.Context;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import core.ThemeColors;

import util.BundleUtils;

/** Elevation overlay settings read from the context's theme. */
public final class ElevationOverlayProvider {
	/**
	 * Math.round(5.1) yields 5.
	 */
	public static final int defaultElevation = (int) Math.round(5.1);

	public final boolean elevationEnabled;
	public final int overlayColor;
	public final int accentColor;
	public final int surfaceColor;
	public final float density;

	public ElevationOverlayProvider(Context context) {
		// The third argument is the fallback handed to each resolver: false for the flag and 0 for
		// the three colors.
		boolean enabled = BundleUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		int defaultReturnValue = 0;

		this.overlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, defaultReturnValue);

		this.accentColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, defaultReturnValue);

		this.surfaceColor = ThemeColors.resolveColor(context, R.attr.colorSurface, defaultReturnValue);

		// Scale factor from DisplayMetrics, e.g. 2.0 on a screen at twice the baseline density.
		this.density = context.getResources().getDisplayMetrics().density;
		this.elevationEnabled = enabled;
	}
}
