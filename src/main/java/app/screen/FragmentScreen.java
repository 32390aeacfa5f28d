/*
 * Thin subclass that passes a screen key and a fragment creator unchanged to
 * navigation.FragmentScreen, and is the base for several screens in this package.
 */
package app.screen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import navigation.FragmentCreator;

public class FragmentScreen extends navigation.FragmentScreen {
    public FragmentScreen(final String key,
                          final FragmentCreator<FragmentFactory, Fragment> fragmentCreator) {
        super(key, fragmentCreator);
    }
}
