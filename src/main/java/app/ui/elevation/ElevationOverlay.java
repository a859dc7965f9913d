/*
 * Adjusts a color for elevation when the theme enables it. overlay() returns the color unchanged
 * unless the overlay is enabled and the color's opaque form equals the stored surface color. In
 * that case compositeOverlay mixes in the overlay colors at an alpha from calculateOverlayAlpha.
 */
package app.ui.elevation;

import com.google.android.material.R;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {

  /**
   * 2% of 255, rounded, is alpha 5; it is used for the faint accent layer.
   */
  private static final int MIN_ALPHA = (int) Math.round(255 * 0.02);

  private final boolean enabled;
  private final int surfaceColor;
  private final int overlayColor;
  private final int backgroundColor;
  private final float displayDensity;

  public ElevationOverlay(Context context) {
    // Mapping: elevationOverlayColor feeds surfaceColor, the accent color feeds overlayColor and
    // colorSurface feeds backgroundColor; absent colors default to 0.
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlay(
      boolean enabled,
      int surfaceColor,
      int overlayColor,
      int backgroundColor,
      float displayDensity) {
    this.enabled = enabled;
    this.surfaceColor = surfaceColor;
    this.overlayColor = overlayColor;
    this.backgroundColor = backgroundColor;
    this.displayDensity = displayDensity;
  }

  private boolean isSurfaceColor(int color) {
    return ColorUtils.setAlphaComponent(color, 0xff) == backgroundColor;
  }

  public float calculateOverlayAlpha(float elevation) {
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }
    // Example: elevation 8 at density 2 gives ln(5)=1.609, times 4.5 plus 2 is 9.24, so 0.0924;
    // the cap at 1 needs a huge elevation.
    return Math.min((((float) Math.log1p(elevation / displayDensity)) * 4.5f + 2.0f) / 100.0f, 1);
  }

  public int compositeOverlay(int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlpha(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    // The parameter shadows the field: the input, made opaque, is layered with the surfaceColor
    // field at the computed fraction.
    int compositeBackgroundColor =
        MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), surfaceColor,
            overlayAlphaFraction);
    if (overlayAlphaFraction > 0.0f && overlayColor != Color.TRANSPARENT) {
      compositeBackgroundColor =
          MaterialColors.layer(compositeBackgroundColor,
              ColorUtils.setAlphaComponent(overlayColor, MIN_ALPHA));
    }
    // Restores the input's alpha so translucent colors stay translucent.
    return ColorUtils.setAlphaComponent(compositeBackgroundColor, backgroundAlpha);
  }

  public int overlay(int backgroundColor, float elevation) {
    return enabled && isSurfaceColor(backgroundColor)
        ? compositeOverlay(backgroundColor, elevation) : backgroundColor;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
