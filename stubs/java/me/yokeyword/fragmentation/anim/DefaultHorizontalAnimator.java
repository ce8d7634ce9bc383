// Stand-in for the Fragmentation library's me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator:
// fragments slide sideways.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * A started fragment slides in from the right while the one below slides out to the left; Back
 * plays the reverse.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
    private static final long DURATION = 300;

    @Override
    public Animation createEnter() {
        return slide(1f, 0f);
    }

    @Override
    public Animation createExit() {
        return slide(0f, -1f);
    }

    @Override
    public Animation createPopEnter() {
        return slide(-1f, 0f);
    }

    @Override
    public Animation createPopExit() {
        return slide(0f, 1f);
    }

    /** Moves horizontally between the given multiples of the view's own width. */
    private static Animation slide(float fromX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
