// Stand-in for the Fragmentation library's me.yokeyword.fragmentation.SupportActivity: an
// AppCompatActivity that loads root fragments into a container, switches between them by showing
// one and hiding another, finds them again by class, and offers Back to the top visible
// SupportFragment before handling it itself.
package me.yokeyword.fragmentation;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Fragments are added with their class name as tag. Roots are not on the back stack; fragments
 * opened with SupportFragment.start are.
 */
public class SupportActivity extends AppCompatActivity {

    /** Adds toFragment as the fragment shown in the container. */
    public void loadRootFragment(@IdRes int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /** Adds all the fragments to the container; only the one at showPosition is left shown. */
    public void loadMultipleRootFragment(@IdRes int containerId, int showPosition,
                                         SupportFragment... toFragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) transaction.hide(fragment);
        }
        transaction.commit();
    }

    /** Shows showFragment and hides hideFragment (when given and not the same one). */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A null hideFragment hides nothing in this stub; the library then hides every other
        // fragment of the manager.
        if (hideFragment != null && hideFragment != showFragment) transaction.hide(hideFragment);
        transaction.show(showFragment).commit();
    }

    /** The added fragment of this class (by its tag, else by type), or null. */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment byTag = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(byTag)) return (T) byTag;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) return (T) fragment;
        }
        return null;
    }

    /**
     * Back goes to the top visible SupportFragment (its visible children first); if none takes it,
     * to onBackPressedSupport.
     */
    @Override
    public void onBackPressed() {
        if (dispatchBackPressed(getSupportFragmentManager())) return;
        onBackPressedSupport();
    }

    /** Back that no fragment took: pops the back stack, or closes the activity when it is empty. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    /** Offers Back to the last added fragment of this manager that is on screen. */
    static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && ((SupportFragment) fragment).isSupportVisible()) {
                return ((SupportFragment) fragment).dispatchBackPressed();
            }
        }
        return false;
    }
}
