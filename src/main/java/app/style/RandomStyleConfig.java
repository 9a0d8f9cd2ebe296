/*
 * Style settings on a config built from a URL and a list passed to BaseStyleConfig: a background
 * colour, a renderer, a size and an inner size. randomizeStyle swaps the renderer for the one
 * chosen by EnumOrdinals.ordinal(2).
 */
package app.style;

import app.coroutine.DrawableStyle;
import app.health.callback.MultiCallback;
import enums.EnumOrdinals;
import render.StyleRenderer;

import java.util.ArrayList;

public final class RandomStyleConfig extends BaseStyleConfig {
   public int backgroundColor = 1122867;
   /**
    * Starts with the same renderer that ordinal 0 selects.
    */
   public StyleRenderer style = new DrawableStyle(27);
   public float size = 15.0F;
   public float innerSize = 0.0F;

   public RandomStyleConfig(String url, ArrayList banners) {
      super(url, banners);
   }

   public final void randomizeStyle() {
      StyleRenderer styleType;
      // Chooses the renderer matching the style ordinal.
      switch (EnumOrdinals.ordinal(2)) {
         case 0:
            styleType = new DrawableStyle(27);
            break;
         case 1:
            styleType = new DrawableStyle(25);
            break;
         case 2:
            // Ordinal 2 uses a MultiCallback rather than a DrawableStyle; both serve as a
            // StyleRenderer.
            styleType = new MultiCallback(0);
            break;
         case 3:
            styleType = new DrawableStyle(26);
            break;
         case 4:
            styleType = new DrawableStyle(28);
            break;
         case 5:
            styleType = new DrawableStyle(24);
            break;
         case 6:
            styleType = new DrawableStyle(23);
            break;
         default:
            // Any ordinal outside 0 to 6 sets style to null, so code that reads style must allow
            // for null.
            styleType = null;
      }

      this.style = styleType;
   }
}
