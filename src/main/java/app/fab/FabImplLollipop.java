package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;

import shadow.ShadowViewDelegate;

/**
 * Drives elevation through a StateListAnimator, which the platform provides from API 21.
 */
public class FabImplLollipop extends FloatingActionButtonImpl {
    public FabImplLollipop(FloatingActionButton fab, ShadowViewDelegate shadowViewDelegate) {
        super(fab, shadowViewDelegate);
    }

    /**
     * Reads the live elevation of s rather than a cached value.
     */
    @Override
    public float c() {
        return s.getElevation();
    }

    @Override
    public void g() {
    }

    @Override
    public void n(ColorStateList backgroundTintList) {
    }

    @Override
    public void h() {
        s();
    }

    @Override
    public void r() {
    }

    @Override
    public boolean o() {
        return ((FloatingActionButton.ShadowDelegateImpl) t).this$0.j
                || !q();
    }

    @Override
    public void i(int[] stateSet) {
    }

    /**
     * StateListAnimator uses the first state spec that matches. Adding y first lets pressed win
     * over the focused and hovered sets, and D comes last as the catch-all.
     */
    @Override
    public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();

        // Animate elevation and translationZ to our values when pressed
        stateListAnimator.addState(
                FloatingActionButtonImpl.y,
                createElevationAnimator(elevation, pressedTranslationZ));

        // Same deal for when focused and hovered
        stateListAnimator.addState(
                FloatingActionButtonImpl.z,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FloatingActionButtonImpl.A,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FloatingActionButtonImpl.B,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        // playSequentially keeps list order. On API 24 and below, translationZ first holds its
        // current value for 100 ms and then falls to 0 over 100 ms, 200 ms in all. Later versions
        // take 100 ms.
        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();

        animators.add(
                ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0));

        if (Build.VERSION.SDK_INT <= 24) {
            animators.add(
                    ObjectAnimator.ofFloat(
                            s, View.TRANSLATION_Z, s.getTranslationZ())
                        .setDuration(100));
        }

        animators.add(
                ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0f).setDuration(100));

        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(FloatingActionButtonImpl.x);

        stateListAnimator.addState(FloatingActionButtonImpl.C, set);

        // Both elevation and translationZ go to 0 in this state.
        stateListAnimator.addState(
                FloatingActionButtonImpl.D, createElevationAnimator(0f, 0f));

        // Setting the animator replaces any earlier one on s, so calling j again rebuilds every
        // state from the new values.
        s.setStateListAnimator(stateListAnimator);

        if (o()) {
            s();
        }
    }

    @Override
    public void d(Rect padding) {
        if (!((FloatingActionButton.ShadowDelegateImpl) t).this$0.j) {
            if (!q()) {
                // Gives negative padding of half the size on every side. A size of 56 gives -28,
                // and 55 gives -27 because integer division truncates toward zero.
                int minPadding = (0 - s.getSizeDimension()) / 2;
                padding.set(minPadding, minPadding, minPadding, minPadding);
            } else {
                padding.set(0, 0, 0, 0);
            }
        } else {
            super.d(padding);
        }
    }

    /**
     * Elevation jumps at once (duration 0) while translationZ animates in parallel over 100 ms,
     * both using interpolator x.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, translationZ)
                        .setDuration(100));
        set.setInterpolator(FloatingActionButtonImpl.x);
        return set;
    }
}
