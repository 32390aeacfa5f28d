package app.lockscreen3;

import d3.i_2;
import d3.m_2;

import f3.a_2;

public class LockscreenFactory extends m_2 {

    @Override
    public a_2<? extends i_2> a() {
        // Each call builds a new ScreenBroadcaster; nothing is reused.
        return new ScreenBroadcaster();
    }
}
