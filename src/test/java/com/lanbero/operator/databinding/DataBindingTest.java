/*
 * Inflates fragment_create_event_type through DataBindingUtil and checks its binding with a
 * CreateEventTypeVO in both directions: a name set on the VO appears in inputName after
 * executePendingBindings, and text typed into inputDesc is written back to vo.desc.
 */
package com.lanbero.operator.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.lanbero.operator.R;
import com.lanbero.operator.event.CreateEventTypeVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void boundTextGoesIntoTheViewAndTypedTextBackIntoTheVO() {
        LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());
        FragmentCreateEventTypeBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_create_event_type, null, false);
        // The instanceof check makes sure the generated implementation was inflated.
        assertTrue(binding instanceof FragmentCreateEventTypeBindingImpl);

        CreateEventTypeVO vo = new CreateEventTypeVO();
        vo.name = "设施损坏";
        binding.setVo(vo);
        binding.executePendingBindings();
        assertEquals("设施损坏", binding.inputName.getText().toString());

        // The write-back to vo.desc is checked right after setText, with no pending bindings run.
        binding.inputDesc.setText("井盖缺失");
        assertEquals("井盖缺失", vo.desc);
    }
}
