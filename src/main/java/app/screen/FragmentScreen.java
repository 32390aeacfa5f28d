package app.screen;

import androidx.fragment.app.Fragment;

import navigation.b_2;
import navigation.c_2;

/**
 * A non-final base that only forwards the key and fragment creator unchanged.
 */
public class FragmentScreen extends c_2 {
    public FragmentScreen(final String key,
                          final b_2<androidx.fragment.app.h_2, Fragment> fragmentCreator) {
        super(key, fragmentCreator);
    }
}
