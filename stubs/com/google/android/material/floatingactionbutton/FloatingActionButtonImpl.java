// Stand-in for Material's FloatingActionButtonImpl (not public): the members app.fab uses.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import shadow.ShadowViewDelegate;

public abstract class FloatingActionButtonImpl {
    public static final TimeInterpolator x = new LinearInterpolator();
    public static final int[] y = {android.R.attr.state_pressed};
    public static final int[] z = {android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] A = {android.R.attr.state_focused};
    public static final int[] B = {android.R.attr.state_hovered};
    public static final int[] C = {android.R.attr.state_enabled};
    public static final int[] D = {};

    public final FloatingActionButton s;
    public final ShadowViewDelegate t;
    // The rotation last seen before a frame.
    public float m;
    // What q() answers.
    public boolean noPadding;

    public FloatingActionButtonImpl(FloatingActionButton s, ShadowViewDelegate t) {
        this.s = s;
        this.t = t;
    }

    public abstract float c();

    public abstract void g();

    public abstract void n(ColorStateList backgroundTintList);

    public abstract void h();

    public abstract void r();

    public abstract boolean o();

    public abstract void i(int[] stateSet);

    public abstract void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    // Room for the shadow: the elevation, rounded up, on every side.
    public void d(Rect padding) {
        int shadow = (int) Math.ceil(c());
        padding.set(shadow, shadow, shadow, shadow);
    }

    public boolean q() {
        return noPadding;
    }

    // Nothing to refresh in this stand-in.
    public void s() {
    }
}
