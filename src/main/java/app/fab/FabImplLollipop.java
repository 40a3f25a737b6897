/*
 * Floating action button implementation that uses the platform elevation and a StateListAnimator
 * for its shadow. onElevationsChanged rebuilds the animator for the pressed, hovered or focused,
 * enabled and empty states, and then refreshes padding. shouldAddPadding and getPadding both read
 * the button's compatPadding flag through the shadow delegate. Several inherited hooks are
 * overridden as empty.
 */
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

import com.google.android.material.shadow.ShadowViewDelegate;

public class FabImplLollipop extends FloatingActionButtonImpl {
    public FabImplLollipop(FloatingActionButton fab, ShadowViewDelegate shadowViewDelegate) {
        super(fab, shadowViewDelegate);
    }

    /**
     * Reads the live elevation of view rather than a cached value.
     */
    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void setBackgroundTintList(ColorStateList backgroundTintList) {
    }

    @Override
    public void onCompatShadowChanged() {
        // A compat shadow change only affects padding here, so padding is recomputed.
        updatePadding();
    }

    @Override
    public void updateFromViewRotation() {
    }

    @Override
    public boolean shouldAddPadding() {
        // compatPadding is read through the delegate's this$0 field, so shadowViewDelegate must be
        // a ShadowDelegateImpl or the cast throws.
        return ((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).this$0.compatPadding
                || !shouldExpandBoundsForA11y();
    }

    @Override
    public void onDrawableStateChanged(int[] stateSet) {
    }

    /**
     * StateListAnimator uses the first state spec that matches. Adding the pressed set first lets
     * it win over the focused and hovered sets, and the empty set comes last as the catch-all.
     */
    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ,
            float pressedTranslationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();

        // Animate elevation and translationZ to our values when pressed
        stateListAnimator.addState(
                FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, pressedTranslationZ));

        // Same deal for when focused and hovered
        stateListAnimator.addState(
                FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        // Focused-only and hovered-only states get the same translationZ as the combined hovered
        // and focused state.
        stateListAnimator.addState(
                FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();

        // For the plain enabled state, elevation is restored at once before translationZ is dealt
        // with.
        animators.add(
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));

        // On API 24 and below, translationZ first animates for 100 ms to the value it had when
        // this animator was built, which delays the drop to 0.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            animators.add(
                    ObjectAnimator.ofFloat(
                            view, View.TRANSLATION_Z, view.getTranslationZ())
                        .setDuration(100));
        }

        animators.add(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));

        // Steps run in list order, so the return to rest takes 100 ms, or 200 ms on API 24 and
        // below.
        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);

        stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, set);

        // The empty set matches when the button is not enabled and drops elevation and
        // translationZ to 0.
        stateListAnimator.addState(
                FloatingActionButtonImpl.EMPTY_STATE_SET, createElevationAnimator(0f, 0f));

        // Setting the animator replaces any earlier one on view, so calling this again rebuilds
        // every state from the new values.
        view.setStateListAnimator(stateListAnimator);

        // Padding is recomputed only under the same condition that shouldAddPadding uses.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void getPadding(Rect padding) {
        if (!((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).this$0.compatPadding) {
            if (!shouldExpandBoundsForA11y()) {
                // Negative insets of half the size: a 56 px button gives (0 - 56) / 2 = -28 on
                // each side, and a 55 px button gives -27 because integer division truncates
                // toward zero.
                int minPadding = (0 - view.getSizeDimension()) / 2;
                padding.set(minPadding, minPadding, minPadding, minPadding);
            } else {
                padding.set(0, 0, 0, 0);
            }
        } else {
            // With compat padding enabled, the base class supplies the padding.
            super.getPadding(padding);
        }
    }

    /**
     * Elevation jumps at once (duration 0) while translationZ animates in parallel over 100 ms,
     * both using ELEVATION_ANIM_INTERPOLATOR.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ)
                        .setDuration(100));
        set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }
}
