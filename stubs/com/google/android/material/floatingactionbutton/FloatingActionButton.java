// Stand-in for Material's FloatingActionButton as app.fab reads it: an ImageButton of a given size.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import com.google.android.material.shadow.ShadowViewDelegate;

public class FloatingActionButton extends ImageButton {
    private final int sizeDimension;
    public boolean compatPadding;

    public FloatingActionButton(Context context, int sizeDimension) {
        super(context);
        this.sizeDimension = sizeDimension;
    }

    /**
     * Fixed here, while Material derives it from the button's size setting.
     */
    public int getSizeDimension() {
        return sizeDimension;
    }

    // The caller reads the button through this$0, the name of the library's enclosing-instance field.
    public static class ShadowDelegateImpl implements ShadowViewDelegate {
        public final FloatingActionButton this$0;

        public ShadowDelegateImpl(FloatingActionButton fab) {
            this$0 = fab;
        }

        @Override
        public float getRadius() {
            return this$0.getSizeDimension() / 2f;
        }

        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
            // Sets the padding as given, while Material also stores it as shadow padding and adds
            // the image padding.
            this$0.setPadding(left, top, right, bottom);
        }

        @Override
        public void setBackgroundDrawable(Drawable background) {
            this$0.setBackground(background);
        }

        @Override
        public boolean isCompatPaddingEnabled() {
            return this$0.compatPadding;
        }
    }
}
