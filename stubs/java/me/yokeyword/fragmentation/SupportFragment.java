// Stand-in for the Fragmentation library's me.yokeyword.fragmentation.SupportFragment: a support
// Fragment that reports when it really is on screen (onSupportVisible / onSupportInvisible, after a
// one-off onLazyInitView), takes Back first (onBackPressedSupport), can start another fragment
// on top of itself with its FragmentAnimator, and gives its view through requireView() (which the
// support library 28 Fragment lacks).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * "Visible" means resumed, not hidden, not a ViewPager page other than the current one, and inside a
 * parent fragment that is itself visible. The state is re-checked on resume and pause, on
 * hide / show and on setUserVisibleHint, and a change is passed on to child fragments.
 * onLazyInitView runs once per created view, right before its first onSupportVisible.
 */
public class SupportFragment extends Fragment {
    private boolean mIsSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;
    private FragmentAnimator mFragmentAnimator;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsSupportVisible && shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsSupportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (mIsSupportVisible) dispatchSupportVisible(false);
        } else if (!mIsSupportVisible && isResumed() && shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) return;
        if (isVisibleToUser) {
            if (!mIsSupportVisible && shouldBeVisible()) dispatchSupportVisible(true);
        } else if (mIsSupportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onDestroyView() {
        if (mIsSupportVisible) dispatchSupportVisible(false);
        // A view created again gets its own lazy init.
        mLazyInitDone = false;
        super.onDestroyView();
    }

    /**
     * Called once for the created view, before its first onSupportVisible; the bundle is the saved
     * state the fragment's activity was created with (null on a fresh start).
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** The fragment has come on screen. */
    public void onSupportVisible() {
    }

    /** The fragment has left the screen. */
    public void onSupportInvisible() {
    }

    /** Whether the fragment is on screen now, in the sense of onSupportVisible. */
    public final boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    /** The fragment's view; throws IllegalStateException when it has none (not created yet or gone). */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    /**
     * Back is offered here first (to this fragment's visible children before it); returning true
     * consumes it, false passes it on to the activity.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The animations for start() and its Back; the default plays none. */
    public FragmentAnimator onCreateFragmentAnimator() {
        // By default this stub plays no animation; the library's default takes the activity's
        // animator, which is DefaultVerticalAnimator unless the activity sets another.
        return new FragmentAnimator();
    }

    /**
     * Shows toFragment on top of this one in the same container, hiding this one; Back brings this
     * one back.
     */
    public void start(SupportFragment toFragment) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) return;
        String tag = toFragment.getClass().getName();
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(getId(), toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Plays this fragment's FragmentAnimator for start() (transit OPEN) and its Back (CLOSE); other
     * changes (adding a root, showing or hiding a tab) play none.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (mFragmentAnimator == null) mFragmentAnimator = onCreateFragmentAnimator();
        if (mFragmentAnimator != null) {
            if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
                return enter ? mFragmentAnimator.createEnter() : mFragmentAnimator.createExit();
            }
            if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
                return enter ? mFragmentAnimator.createPopEnter() : mFragmentAnimator.createPopExit();
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /** Offers Back to the visible children first, then to this fragment. */
    boolean dispatchBackPressed() {
        if (SupportActivity.dispatchBackPressed(getChildFragmentManager())) return true;
        return onBackPressedSupport();
    }

    private boolean shouldBeVisible() {
        if (isHidden() || !getUserVisibleHint()) return false;
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        if (parent instanceof SupportFragment) return ((SupportFragment) parent).isSupportVisible();
        return parent.isVisible() && parent.getUserVisibleHint();
    }

    private void dispatchSupportVisible(boolean visible) {
        mIsSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (!(child instanceof SupportFragment)) continue;
            SupportFragment supportChild = (SupportFragment) child;
            if (visible) {
                if (!supportChild.mIsSupportVisible && supportChild.isResumed()
                        && supportChild.shouldBeVisible()) {
                    supportChild.dispatchSupportVisible(true);
                }
            } else if (supportChild.mIsSupportVisible) {
                supportChild.dispatchSupportVisible(false);
            }
        }
    }
}
