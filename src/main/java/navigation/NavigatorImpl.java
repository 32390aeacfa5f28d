/*
 * Turns each cicerone command into FragmentManager calls on one container. Forward adds a
 * back-stack entry named by the screen key, Replace swaps the top entry, BackTo pops down to a
 * named entry, and Back pops one entry or finishes the activity. Commands of any other type are
 * skipped.
 */
package navigation;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.BackTo;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.Screen;

/**
 * Applies the router's commands to the fragments in one container. A dialog screen is shown over
 * the container; going back from the first screen finishes the activity.
 */
public class NavigatorImpl implements Navigator {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public NavigatorImpl(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        // Runs transactions committed before this batch, so the back-stack counts read by replace
        // and back include them.
        fragmentManager.executePendingTransactions();
        for (Command command : commands) {
            if (command instanceof Forward) {
                forward(((Forward) command).getScreen());
            } else if (command instanceof Replace) {
                replace(((Replace) command).getScreen());
            } else if (command instanceof BackTo) {
                backTo(((BackTo) command).getScreen());
            } else if (command instanceof Back) {
                back();
            }
        }
    }

    private void forward(Screen screen) {
        Fragment fragment = createFragment(screen);
        // A dialog is shown with its screen key as tag and gets no back-stack entry of its own.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(fragmentManager, screen.getScreenKey());
            return;
        }
        // replace removes the fragment now in the container. Naming the entry by the screen key
        // lets backTo find it later.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, screen.getScreenKey())
                .addToBackStack(screen.getScreenKey())
                .commit();
    }

    private void replace(Screen screen) {
        // For a non-dialog screen the stack depth is unchanged: a depth of 2 drops to 1, then
        // returns to 2 with the new screen on top.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            forward(screen);
            return;
        }
        // On an empty stack the root fragment is swapped without an entry, so a later Back
        // finishes the activity.
        fragmentManager.beginTransaction()
                .replace(containerId, createFragment(screen), screen.getScreenKey())
                .commit();
    }

    private void backTo(Screen screen) {
        if (screen == null) {
            // A null screen pops every entry, back to the root fragment.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            // Flag 0 pops the entries above the one named by the key and keeps that entry.
            fragmentManager.popBackStack(screen.getScreenKey(), 0);
        }
    }

    private void back() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        // With no entries left, the container holds the root, and Back finishes its activity. With
        // an empty container nothing happens.
        Fragment current = fragmentManager.findFragmentById(containerId);
        if (current != null) {
            current.requireActivity().finish();
        }
    }

    private Fragment createFragment(Screen screen) {
        // Every screen passed in must be a FragmentScreen, or this cast throws ClassCastException.
        return ((FragmentScreen) screen).createFragment(fragmentManager.getFragmentFactory());
    }
}
