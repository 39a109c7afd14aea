package com.pelrolix.app24horas.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's detached TabHost so that the real one hosts its tab activities. */
@Implements(TabHost.class)
public class CallThroughTabHost extends ShadowViewGroup {
}
