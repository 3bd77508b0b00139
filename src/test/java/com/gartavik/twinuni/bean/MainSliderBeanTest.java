/*
 * Round-trips a MainSliderBean holding a SliderActionBean through Java serialization in memory,
 * then checks that the action's act string survives.
 */
package com.gartavik.twinuni.bean;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** A slider entry, a Serializable bean, written and read back with its action. */
public class MainSliderBeanTest {

    @Test
    public void sliderWithActionSerializes() throws Exception {
        MainSliderBean slider = new MainSliderBean();
        slider.setType("image");
        // SliderActionBean is an inner class, created through a slider instance; serializing it
        // also writes its enclosing slider, so both must be Serializable, or writeObject throws
        // NotSerializableException.
        MainSliderBean.SliderActionBean action = slider.new SliderActionBean();
        action.setAct("com.gartavik.twinuni.recharge");
        slider.setAction(action);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes and flushes the stream before its bytes are read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(slider);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals("com.gartavik.twinuni.recharge", ((MainSliderBean) in.readObject()).getAction().getAct());
        }
    }
}
