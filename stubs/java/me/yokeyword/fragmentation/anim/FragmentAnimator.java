// Stand-in for the Fragmentation library's me.yokeyword.fragmentation.anim.FragmentAnimator: the
// animations a SupportFragment plays when it is started on top of another one (enter / exit) and
// when that start is popped again (pop enter / pop exit).
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

/**
 * This base plays no animation: each method returns null. Subclasses return a fresh Animation.
 */
public class FragmentAnimator {

    /** The started fragment coming in. */
    public Animation createEnter() {
        return null;
    }

    /** The fragment it was started from going out. */
    public Animation createExit() {
        return null;
    }

    /** The fragment it was started from coming back on Back. */
    public Animation createPopEnter() {
        return null;
    }

    /** The started fragment leaving on Back. */
    public Animation createPopExit() {
        return null;
    }
}
