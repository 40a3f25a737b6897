// Stand-in for Material's FloatingActionButton as app.fab reads it: an ImageButton of a given size.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import shadow.ShadowViewDelegate;

public class FloatingActionButton extends ImageButton {
    private final int sizeDimension;
    public boolean j;

    public FloatingActionButton(Context context, int sizeDimension) {
        super(context);
        this.sizeDimension = sizeDimension;
    }

    public int getSizeDimension() {
        return sizeDimension;
    }

    // The caller reads the button through this$0, the name of the library's enclosing-instance field.
    public static class ShadowDelegateImpl implements ShadowViewDelegate {
        public final FloatingActionButton this$0;

        public ShadowDelegateImpl(FloatingActionButton fab) {
            this$0 = fab;
        }
    }
}
