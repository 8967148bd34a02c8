/*
 * Gives a view a rounded-rectangle outline with a fixed corner radius, with the bounds taken from
 * the view's width and height at the moment each outline is requested.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    private final float radius;
    public RoundRectOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
