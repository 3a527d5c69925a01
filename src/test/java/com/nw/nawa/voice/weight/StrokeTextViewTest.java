package com.nw.nawa.voice.weight;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A view test: a plain Application hosts it, not the app's own start.
@Config(application = Application.class)
public class StrokeTextViewTest {

    @Test
    public void measuringCopiesTheTextAndStrokeToTheOutline() {
        StrokeTextView view = new StrokeTextView(RuntimeEnvironment.getApplication(), null);
        view.setText("Gift");
        view.setStrokeColor(0xff112233);
        view.setStrokeWidth(3);

        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST);
        view.measure(spec, spec);

        assertEquals("Gift", view.strokeView.getText().toString());
        assertEquals(0xff112233, view.strokeView.getCurrentTextColor());
        assertEquals(3f, view.strokeView.getPaint().getStrokeWidth(), 0f);
    }
}
