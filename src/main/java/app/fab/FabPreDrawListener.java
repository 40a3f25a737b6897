package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public FabPreDrawListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    public final FloatingActionButtonImpl fab;

    @Override
    public boolean onPreDraw() {
        // Runs before every frame. r() is called only when the rotation differs from the value
        // cached in m. Returning true lets the frame draw.
        FloatingActionButtonImpl impl = fab;
        float rotation = impl.s.getRotation();
        if (impl.m != rotation) {
            impl.m = rotation;
            impl.r();
        }

        return true;
    }
}
