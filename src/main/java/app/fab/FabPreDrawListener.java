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
        // Runs before every frame. updateFromViewRotation() is called only when the rotation differs
        // from the value cached in rotation. Returning true lets the frame draw.
        FloatingActionButtonImpl impl = fab;
        float rotation = impl.view.getRotation();
        if (impl.rotation != rotation) {
            impl.rotation = rotation;
            impl.updateFromViewRotation();
        }

        return true;
    }
}
