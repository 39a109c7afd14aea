package com.pelrolix.app24horas.shadows;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/** Replaces Robolectric's fake TabActivity so that the real framework class runs. */
@Implements(TabActivity.class)
public class CallThroughTabActivity extends ShadowActivityGroup {
}
