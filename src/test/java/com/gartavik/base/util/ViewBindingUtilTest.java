/*
 * Checks that ViewBindingUtil.inflate reads a class's generic superclass arguments to pick the
 * binding type and calls its inflate. A middle class fixes a second, non-binding argument to
 * String, so the lookup has to pick the ViewBinding argument by type, not by position alone. When
 * that argument is the bare ViewBinding interface, the call returns null.
 */
package com.gartavik.base.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import view.binding.EmptyViewBinding;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingUtilTest {

    /** A generic middle class, as AppUIActivity sits between a screen and BaseUIActivity. */
    abstract static class Screen<VB extends ViewBinding, X> {
    }

    /**
     * Middle passes VB through unchanged while fixing X to String.
     */
    abstract static class Middle<VB extends ViewBinding> extends Screen<VB, String> {
    }

    static class Leaf extends Middle<EmptyViewBinding> {
    }

    /**
     * This class's binding argument is the ViewBinding interface itself.
     */
    static class NoBinding extends Screen<ViewBinding, String> {
    }

    @Test
    public void inflatesTheBindingTypeArgumentFoundUpTheHierarchy() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The binding comes back as Object, so the test checks its runtime type.
        Object binding = ViewBindingUtil.inflate(Leaf.class, inflater);
        assertTrue(binding instanceof EmptyViewBinding);
        // A non-null root shows that the layout was actually inflated.
        assertNotNull(((EmptyViewBinding) binding).getRoot());
        // The bare ViewBinding interface has no inflate method.
        assertNull(ViewBindingUtil.inflate(NoBinding.class, inflater));
    }
}
