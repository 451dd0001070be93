// Stand-in for the data binding adapters' Converters (androidx.databinding:databinding-adapters,
// which no registry here serves): only the member that is called.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
