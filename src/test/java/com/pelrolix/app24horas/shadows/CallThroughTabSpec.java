package com.pelrolix.app24horas.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's fake TabSpec so that intent tabs start their activities. */
@Implements(TabHost.TabSpec.class)
public class CallThroughTabSpec {
}
