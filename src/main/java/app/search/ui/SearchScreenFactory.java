package app.search.ui;

import d3.m_2;

import f3.a_2;

public class SearchScreenFactory extends m_2 {
    @Override
    public a_2<? extends d3.i_2> a() {
        // Creates a new broadcaster on every call.
        return new SearchViewBroadcaster();
    }
}
