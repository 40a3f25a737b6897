// Stand-in for Material's FloatingActionButtonImpl (not public): the members app.fab uses.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.google.android.material.shadow.ShadowViewDelegate;

public abstract class FloatingActionButtonImpl {
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = new LinearInterpolator();
    /**
     * Unlike Material's, the pressed, hovered and focused sets here leave out state_enabled.
     */
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET =
            {android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = {};

    public final FloatingActionButton view;
    public final ShadowViewDelegate shadowViewDelegate;
    // The rotation last seen before a frame.
    public float rotation;
    // What shouldExpandBoundsForA11y() answers.
    public boolean expandBoundsForA11y;

    public FloatingActionButtonImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    public abstract float getElevation();

    public abstract void jumpDrawableToCurrentState();

    public abstract void setBackgroundTintList(ColorStateList backgroundTintList);

    public abstract void onCompatShadowChanged();

    public abstract void updateFromViewRotation();

    public abstract boolean shouldAddPadding();

    public abstract void onDrawableStateChanged(int[] stateSet);

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ,
            float pressedTranslationZ);

    // Room for the shadow: the elevation, rounded up, on every side.
    public void getPadding(Rect padding) {
        // Material's version also adds the pressed translation Z, pads the top and bottom more and
        // keeps a minimum touch target; this stub does none of that.
        int shadow = (int) Math.ceil(getElevation());
        padding.set(shadow, shadow, shadow, shadow);
    }

    public boolean shouldExpandBoundsForA11y() {
        return expandBoundsForA11y;
    }

    // Nothing to refresh in this stand-in.
    public void updatePadding() {
    }
}
