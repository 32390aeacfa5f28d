package sortapps;

import d3.m_2;

import f3.a_2;

/**
 * Each call to a() returns a new SortAppsErrorNotifier, and none is cached.
 */
public class SortAppsModuleFactory extends m_2 {
    @Override
    public a_2<? extends d3.i_2> a() {
        return new SortAppsErrorNotifier();
    }
}
