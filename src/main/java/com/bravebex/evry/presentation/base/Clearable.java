package com.bravebex.evry.presentation.base;

/**
 * A view that drops its own content and listeners when its fragment's views are cleared.
 */
public interface Clearable {
    void clear();
}
