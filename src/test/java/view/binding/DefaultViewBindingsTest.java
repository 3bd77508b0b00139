/*
 * Inflates four view binding classes with an inflater from the Robolectric application. Each check
 * confirms that the binding's root or named child view exists.
 */
package view.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultViewBindingsTest {
  @Test
  public void baseModuleBindingsInflateTheirLayouts() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    EmptyViewBinding empty = EmptyViewBinding.inflate(inflater);
    // Compares against the literal text, so changing the empty view's text breaks this test.
    assertEquals("Nothing here yet", empty.textView.getText().toString());
    LoadMoreViewBinding loadMore = LoadMoreViewBinding.inflate(inflater);
    assertNotNull(loadMore.progressBar);
    assertNotNull(ErrorViewBinding.inflate(inflater).getRoot());
    assertNotNull(WatermarkViewBinding.inflate(inflater).getRoot());
  }
}
